package com.calnovo.sdk.domain.repository

/**
 * Repository responsible for updating the owner of issues and bookmarks.
 */

interface ContentOwnerMigrationRepository {

    /**
     * Replicate the locally stored issues to the default user id to the new user id.
     *
     * @param newUserId Id of the new user.
     */
    suspend fun updateIssues(newUserId: Long)

    /**
     * Replicate the locally stored bookmarks to the default user id to the new user id.
     *
     * @param newUserId Id of the new user.
     */
    suspend fun updateBookmarks(newUserId: Long)
}
