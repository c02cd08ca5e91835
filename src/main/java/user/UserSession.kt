package user

import java.util.Date

/**
 * Session, credential and preference state for the current user; the shown code holds no storage
 * behind it.
 */
interface UserSession {
    val deviceId: String
    var userId: Long
    val isLoggedInAsGuest: Boolean
    val isUserLogged: Boolean
    var userEmail: String
    val userName: String
    var newsstandId: Int

    var sessionToken: String
    fun setAccessLevel(accessLevel: AccessLevel)
    val refreshToken: String
    val subscriptionToken: String
    fun saveAuthToken(token: String)
    fun clearSession()

    val sessionExpiry: Long
    fun startSession()
    fun endSession()
    fun refreshSession()
    val isTokenValid: Boolean

    var languageCode: String
    var countryCode: String
    var isRememberMe: Boolean

    val subscriptionStatus: String
    val lastLoginDate: Date?
    var hasAcceptedTerms: Boolean
    fun markTermsAccepted()
    fun resetTermsAcceptance()

    val isFirstLaunch: Boolean
    var isPushEnabled: Boolean
    var isAnalyticsEnabled: Boolean
    val isSyncEnabled: Boolean
    fun clearPreferences()

    /**
     * A pair of page numbers; which end is first is not fixed here.
     */
    val pageRange: Pair<Int, Int>
    fun syncUserProfile()
    fun clearCachedData()

    fun saveCredentials(email: String, password: String?)
    fun clearCredentials()

    /**
     * Page position is stored per issue, so each issue keeps its own.
     */
    fun setLastReadPosition(issueId: Int, page: Int)
}
