/*
 * Declares the current user's session contract: identifiers, tokens and expiry, login state,
 * locale and profile values, and terms and analytics flags. It also declares start, end, refresh,
 * sync and clear operations.
 */
package user

import java.util.Date

/**
 * Session, credential and preference state for the current user (stored by
 * app.session.UserSessionStore in the user preferences).
 */
interface UserSession {
    /**
     * This is read-write, unlike the other identifiers, which are set through explicit methods or
     * not at all.
     */
    var newsstandId: Int
    fun getDeviceId(): String
    fun getUserId(): Long
    fun isRememberMe(): Boolean
    val isSyncEnabled: Boolean
    val sessionToken: String
    val isTokenValid: Boolean
    fun getSessionExpiry(): Long
    val isLoggedInAsGuest: Boolean
    val isAnalyticsEnabled: Boolean
    /**
     * This returns a Boolean, unlike the other clear methods, which return nothing.
     */
    fun clearLoggedUserData(): Boolean
    fun getSubscriptionToken(): String
    /**
     * This takes the AccessLevel enum, not its integer code.
     */
    fun setAccessLevel(typeUserLogged: AccessLevel)
    fun getRefreshToken(): String
    fun getSubscriptionStatus(): String
    fun getCountryCode(): String
    fun getLanguageCode(): String
    fun getUserEmail(): String
    fun getUserName(): String
    fun getLastLoginDate(): Date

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
    /**
     * Both values are nullable here, though getSubscriptionStatus and getRefreshToken return
     * non-null Strings.
     */
    fun saveCredentials(subscriptionStatus: String?, refreshToken: String?)
    fun setLastReadPosition(publicationId: Int, issueId: Int)
    fun markTermsAccepted()
    fun setFirstLaunch(isFirstLaunch: Boolean)
    fun setAnalyticsEnabled(analyticsEnabled: Boolean)
    fun refreshSession()
    fun syncUserProfile()
    fun resetTermsAcceptance()
    /**
     * This is writable directly, alongside the separate markTermsAccepted and resetTermsAcceptance
     * calls.
     */
    var hasAcceptedTerms: Boolean
}
