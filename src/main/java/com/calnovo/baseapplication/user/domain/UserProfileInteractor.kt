/*
 * Reads the stored user record, the auth-provider flags and the session state, and performs
 * logout. Logout runs in a fixed order. First it clears data that depends on the session kind.
 * Then it wipes the stored user table. Last, it resets analytics, SDK sign-in, launcher shortcuts,
 * social login, recent searches, the session, and library and reader preferences.
 */
package com.calnovo.baseapplication.user.domain

import analytics4.AnalyticsTracker
import android.util.SparseArray
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.search.domain.RecentSearchStore
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import config.ConfigurationRepository
import data.AuthenticationDatabaseRepository
import data.NewsstandsDatabaseRepository
import reader.ReaderSettings
import app.shortcut.LauncherShortcutsManager
import user.AccessLevel
import user.UserSession
import javax.inject.Inject

class UserProfileInteractor @Inject constructor(
    private val authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val userManagerRepository: UserSession,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val recentSearchRepository: RecentSearchStore,
    private val socialLoginInteractor: SocialLoginInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val launcherShortcutsInteractor: LauncherShortcutsManager,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val readerConfigurationRepository: ReaderSettings
) {
    suspend fun getUserInformation(): UserTable {
        return authenticationDatabaseRepository.getUserTable()
    }

    fun hasAuth0(): Boolean {
        return configurationRepository.isAuth0Enabled()
    }

    fun hasGigya(): Boolean {
        return configurationRepository.isGigyaEnabled()
    }

    fun isSocialUser(): Boolean {
        return userManagerRepository.isLoggedInAsGuest
    }

    fun isUserLogged(): Boolean {
        return userManagerRepository.isUserLogged()
    }

    /**
     * clearUserTypeSpecificData reads the session expiry and the logged state before
     * clearCommonData calls clearSession, so the branch is chosen from the session as it was
     * before logout.
     */
    suspend fun logoutUser() {
        clearUserTypeSpecificData()
        authenticationDatabaseRepository.clearUserTable()
        clearCommonData()
    }

    /**
     * Exactly one branch runs, and a positive expiry wins even when isUserLogged is also true. The
     * expiry branch deletes only issues with owner type 0 and leaves access at GUEST. The logged
     * branch clears all library issues, resets the SDK, disables analytics and sets NONE. Any
     * other state only sets NONE.
     */
    private suspend fun clearUserTypeSpecificData() {
        when {
            isGuestUser() -> {
                filterUserIssuesAndDelete(calnovoSdkInteractor.getIssuesInformation())
                userManagerRepository.setAccessLevel(AccessLevel.GUEST)
            }
            isUserLogged() -> {
                newsstandsDatabaseRepository.clearLibraryIssues()
                userManagerRepository.clearLoggedUserData()
                calnovoSdkInteractor.reset()
                userManagerRepository.setAnalyticsEnabled(false)
                userManagerRepository.setAccessLevel(AccessLevel.NONE)
            }
            else -> userManagerRepository.setAccessLevel(AccessLevel.NONE)
        }
    }

    private fun isGuestUser(): Boolean {
        return userManagerRepository.getSessionExpiry() > 0
    }

    /**
     * If no issue has owner type 0, it returns true without touching the database or the SDK. For
     * example, owner types [0, 1, 0] send two issues on for deletion.
     */
    private suspend fun filterUserIssuesAndDelete(issues: List<IssueInformation>): Boolean {
        // owner type 0 marks issues belonging to the user
        val user = issues.filter { it.ownerType == 0 }
        return if (user.isEmpty()) true else deleteUserIssues(user)
    }

    /**
     * It filters by owner type again, so it deletes only owner-type-0 issues whatever list it
     * gets. Ids are removed from the newsstand database before the SDK delete, and the result is
     * the SDK's boolean.
     */
    private suspend fun deleteUserIssues(issues: List<IssueInformation>): Boolean {
        val ids = issues.filter { it.ownerType == 0 }.map { it.issueId }
        newsstandsDatabaseRepository.removeIssuesByIds(ids)
        return calnovoSdkInteractor.deleteIssues(ids, true)
    }

    /**
     * Analytics is flushed before the user name is set to empty. trackActionLogout reads the
     * session country code and runs before clearSession.
     */
    private fun clearCommonData() {
        userManagerRepository.syncUserProfile()
        calnovoAnalyticsRepository.flush()
        calnovoAnalyticsRepository.setUserName("")
        analyticsTrackerManager.logout()
        calnovoSdkInteractor.signOut()
        launcherShortcutsInteractor.clearAllShortcuts()
        trackActionLogout()
        socialLogout()
        recentClear()
        userManagerRepository.clearSession()
        libraryConfigurationRepository.cleanUpPreferences()
        readerConfigurationRepository.cleanUpPreferences()
    }

    /**
     * The sign-out action is tracked only when the country code is non-empty. The code is stored
     * under the sign-in-type parameter, which is the single entry the SparseArray is sized for.
     */
    private fun trackActionLogout() {
        val tagValue = SparseArray<String?>(1)
        userManagerRepository.getCountryCode()
            .takeIf { it.isNotEmpty() }
            ?.let {
                tagValue.put(R.string.an_param_sign_in_type, it)
                calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_out, tagValue)
            }
    }

    /**
     * Analytics is disabled here only when the social login reports a logged-in user.
     */
    private fun socialLogout() {
        if (socialLoginInteractor.isUserLogged()) {
            socialLoginInteractor.logoutUser()
            userManagerRepository.setAnalyticsEnabled(false)
        }
    }

    private fun recentClear() {
        recentSearchRepository.clearRecentSearchHistory()
    }
}
