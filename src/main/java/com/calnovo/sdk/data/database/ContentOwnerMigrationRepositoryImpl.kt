/*
 * Forwards owner updates for bookmarks and issues straight to the database repository; each
 * suspend call delegates alone, with no transaction joining the two.
 */
package com.calnovo.sdk.data.database

import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository

class ContentOwnerMigrationRepositoryImpl(
    private val databaseRepository: DatabaseRepository,
) : ContentOwnerMigrationRepository {

    override suspend fun updateBookmarks(ownerId: Long) {
        databaseRepository.updateBookmarksOwner(ownerId)
    }

    override suspend fun updateIssues(ownerId: Long) {
        databaseRepository.updateIssuesOwner(ownerId)
    }
}
