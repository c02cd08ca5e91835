package user

import java.util.Date

/**
 * Session, credential and preference state for the current user (stored by
 * app.session.UserSessionStore in the user preferences).
 */
interface UserSession {
    var newsstandId: Int
    val deviceId: String
    val userId: Long
    val isRememberMe: Boolean
    val isSyncEnabled: Boolean
    val sessionToken: String
    val isTokenValid: Boolean
    val sessionExpiry: Long
    val isLoggedInAsGuest: Boolean
    val isAnalyticsEnabled: Boolean
    val isPushEnabled: Boolean
    val subscriptionToken: String
    fun setAccessLevel(typeUserLogged: AccessLevel)
    val refreshToken: String
    val subscriptionStatus: String
    val countryCode: String
    val languageCode: String
    val userEmail: String
    val userName: String
    val lastLoginDate: Date

    /**
     * The publication and issue last chosen for purchase; -1 where none was stored.
     */
    val pageRange: Pair<Int?, Int?>?
    fun startSession()
    fun clearSession()
    fun endSession()
    fun isUserLogged(): Boolean
    fun setUserEmail(signInType: String)
    fun setSessionToken(externalHandler: String)
    fun setCountryCode(externalAppId: String)
    fun setLanguageCode(localeCode: String)
    fun setUserId(id: Long)
    fun clearCredentials()
    fun clearCachedData()
    fun clearPreferences()
    fun saveAuthToken(remoteIdentifier: String)
    fun saveCredentials(subscriptionStatus: String?, refreshToken: String?)
    fun setLastReadPosition(publicationId: Int, issueId: Int)
    fun markTermsAccepted()
    fun setFirstLaunch(isFirstLaunch: Boolean)
    fun setAnalyticsEnabled(analyticsEnabled: Boolean)
    fun refreshSession()
    fun syncUserProfile()
    fun resetTermsAcceptance()
    var hasAcceptedTerms: Boolean
}
