/*
 * Moves a guest user's content and entitlements onto a signed-in account. The public check tests a
 * config flag and two positive session values, then runs the merge. The merge makes a server-side
 * merge call, reassigns local issues and bookmarks to the cached id, clears the stored
 * credentials, and tracks an analytics event.
 */
package com.calnovo.baseapplication.user.domain.guestuser

import analytics4.AnalyticsTracker
import android.util.SparseArray
import app.network.api.AccountApi
import com.audiencemedia.app2445.R
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository
import config.ConfigurationRepository
import javax.inject.Inject
import user.UserSession

class GuestUserMigrationInteractor @Inject constructor(
    private val userManager: UserSession,
    private val configurationRepository: ConfigurationRepository,
    private val authenticationService: AccountApi,
    private val analyticsRepository: AnalyticsTracker,
    private val contentOwnerMigrationRepository: ContentOwnerMigrationRepository
) {
    /**
     * Read from the session once, on first use; later changes to the session's user id are not
     * seen by this instance.
     */
    private val userId: Long by lazy { userManager.getUserId() }

    /**
     * The integer is the value sent to mergeUsers; guest merges always pass DEVICE.
     */
    enum class SourceType(val sourceType: Int) {
        USER(1),
        DEVICE(2)
    }

    private suspend fun mergeLocalContents() {
        contentOwnerMigrationRepository.updateIssues(userId)
        contentOwnerMigrationRepository.updateBookmarks(userId)
    }

    private suspend fun mergeRemoteContents(targetUserId: Long) {
        // Passes targetUserId, the cached guest id and DEVICE's integer 2, in that order.
        authenticationService.mergeUsers(targetUserId, userId, SourceType.DEVICE.sourceType)
    }

    private fun removeGuestUser() {
        userManager.clearCredentials()
    }

    private fun sendMergeEntitlementsEvent(sourceScreen: String) {
        val params = SparseArray<String?>()
        params.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        analyticsRepository.trackAction(R.string.an_event_merge_entitlements, params)
    }

    /**
     * The steps run in sequence with no catch. If the remote merge throws, local content,
     * credentials and analytics are left untouched, and the event is only tracked once every
     * earlier step has returned.
     */
    suspend fun mergeGuestUserEntitlements(sourceScreen: String, targetUserId: Long) {
        mergeRemoteContents(targetUserId)
        mergeLocalContents()
        removeGuestUser()
        sendMergeEntitlementsEvent(sourceScreen)
    }

    suspend fun shouldMergeGuestUserEntitlements(sourceScreen: String) {
        // All three conditions must hold. Because && stops at the first false, the session is not
        // queried when the flag is off, and a zero or negative value at either check skips the
        // merge silently.
        if (configurationRepository.isGuestUserMergeEnabled()
            && userManager.getSessionExpiry() > 0
            && userId > 0
        ) {
            mergeGuestUserEntitlements(sourceScreen, userManager.getSessionExpiry())
        }
    }
}
