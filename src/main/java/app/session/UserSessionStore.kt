/*
 * Keeps user and session state in SharedPreferences, where each getter and setter reads or writes
 * one fixed key, so methods that use the same key share state. For example, setUserEmail and
 * clearSession both write the key getCountryCode reads, setSessionToken writes the one getUserName
 * reads, and syncUserProfile blanks what saveCredentials stores. The access level is held as an
 * integer code and merged on write, with a one-time derivation from a boolean key. A review
 * counter is raised by endSession after the configured wait, reset and date-stamped by
 * clearCachedData, and compared with the configured threshold by isAnalyticsEnabled.
 */
package app.session

import android.content.ContentResolver
import android.content.SharedPreferences
import android.provider.Settings
import config.ConfigurationRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import preferences.readString
import preferences.removeKey
import preferences.removeKeys
import preferences.writeBoolean
import preferences.writeInt
import preferences.writeLong
import preferences.writeString
import user.AccessLevel
import user.UserSession

class UserSessionStore(
    private val contentResolver: ContentResolver,
    private val sharedPreferences: SharedPreferences,
    private val configurationRepository: ConfigurationRepository
) : UserSession {
    override var newsstandId: Int
        get() = sharedPreferences.getInt("KEY_NEWSSTAND_ID", 0)
        set(newsstandId) {
            sharedPreferences.writeInt("KEY_NEWSSTAND_ID", newsstandId)
        }

    override fun getDeviceId(): String {
        return Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * 0 means no stored user; isUserLogged and the access-level derivation treat only positive ids
     * as a user.
     */
    override fun getUserId(): Long = sharedPreferences.getLong("user_id", 0L)
    override fun isRememberMe(): Boolean = sharedPreferences.getBoolean("KEY_REMOTE_ID_PAIRED_DPG", false)
    override val isSyncEnabled: Boolean
        get() = sharedPreferences.getBoolean("KEY_AUTOMATICALLY_DOWNLOAD_ISSUES", false)
    override val sessionToken: String
        get() = sharedPreferences.readString("KEY_ANALYTICS_SIGN_UP_TYPE", "")
    /**
     * Checks only that the key exists, not its value. resetTermsAcceptance writes it and no method
     * of this class removes it, so once set this stays true.
     */
    override val isTokenValid: Boolean
        get() = sharedPreferences.contains("country_matched")
    /**
     * Returns -1 when absent; clearCredentials removes this key, which brings the value back to
     * -1.
     */
    override fun getSessionExpiry(): Long = sharedPreferences.getLong("zenith_device_id", -1L)
    override val isLoggedInAsGuest: Boolean
        get() = sharedPreferences.getBoolean("KEY_IS_SOCIAL_USER", false)
    // True once the review counter has reached the configured threshold.
    override val isAnalyticsEnabled: Boolean
        get() = (configurationRepository.hasInAppReviews()
                && sharedPreferences.getInt("KEY_PLAY_STORE_REVIEW_COUNTER", 0) >= configurationRepository.getReviewEventCount())
    // Removes the stored login data and always reports success.
    override fun clearLoggedUserData(): Boolean {
        sharedPreferences.removeKeys(
            "KEY_LAST_TIME_LIBRARY_REQUESTED",
            "user_id",
            "KEY_CALLBACK_URL",
            "KEY_REMOTE_IDENTIFIER"
        )
        return true
    }
    override fun getSubscriptionToken(): String = sharedPreferences.readString("KEY_NEWSSTAND_LOCALE_CODE", "")

    val accessLevel: AccessLevel
        get() {
            // -1 means no code is stored yet. In that case the code is derived once: the boolean
            // key set together with a positive user id gives USER, and anything else gives NONE.
            // The boolean key is then removed and the code saved, so later reads skip this branch.
            var accessLevel =
                sharedPreferences.getInt("TYPE_USER_LOGGED", -1)
            if (-1 == accessLevel) {
                accessLevel =
                    if (sharedPreferences.getBoolean("user_logged", false)) if (getUserId() > 0) AccessLevel.USER.code else AccessLevel.NONE.code else AccessLevel.NONE.code
                sharedPreferences.removeKey("user_logged")
                sharedPreferences.writeInt("TYPE_USER_LOGGED", accessLevel)
            }
            // Any stored code that matches no AccessLevel falls back to NONE.
            return if (accessLevel == AccessLevel.NONE.code) {
                AccessLevel.NONE
            } else if (accessLevel == AccessLevel.GUEST.code) {
                AccessLevel.GUEST
            } else if (accessLevel == AccessLevel.USER.code) {
                AccessLevel.USER
            } else if (accessLevel == AccessLevel.GUEST_AND_USER.code) {
                AccessLevel.GUEST_AND_USER
            } else AccessLevel.NONE
        }

    /**
     * Guest and user logins merge rather than replace: setting GUEST while the current level is
     * USER stores GUEST_AND_USER, and setting USER while it is GUEST or GUEST_AND_USER also stores
     * GUEST_AND_USER. Every other value is stored as given. Reading this.accessLevel may first run
     * the getter's one-time derivation and write.
     */
    override fun setAccessLevel(typeUserLogged: AccessLevel) {
        var accessLevel = typeUserLogged
        if (AccessLevel.GUEST == typeUserLogged) {
            if (AccessLevel.USER == this.accessLevel) {
                accessLevel = AccessLevel.GUEST_AND_USER
            }
        } else if (AccessLevel.USER == typeUserLogged) {
            if (AccessLevel.GUEST == this.accessLevel || AccessLevel.GUEST_AND_USER == this.accessLevel) {
                accessLevel = AccessLevel.GUEST_AND_USER
            }
        }
        sharedPreferences.writeInt("TYPE_USER_LOGGED", accessLevel.code)
    }

    override fun getRefreshToken(): String = sharedPreferences.readString("KEY_PAYMENT_PROFILE_STATE_CODE", "")
    override fun getSubscriptionStatus(): String = sharedPreferences.readString("KEY_PAYMENT_PROFILE_COUNTRY_CODE", "")
    override fun getCountryCode(): String = sharedPreferences.readString("KEY_ANALYTICS_SIGN_IN_TYPE", "")
    override fun getLanguageCode(): String = sharedPreferences.readString("KEY_APP_ID", "")
    override fun getUserEmail(): String = sharedPreferences.readString("KEY_REMOTE_IDENTIFIER", "")
    override fun getUserName(): String = sharedPreferences.readString("KEY_EXTERNAL_HANDLER", "")
    /**
     * The -1 default marks a missing timestamp and becomes Date(0). refreshSession stores the
     * current time here, and clearPreferences and clearLoggedUserData remove it.
     */
    override fun getLastLoginDate(): Date {
        val lastDate = sharedPreferences.getLong("KEY_LAST_TIME_LIBRARY_REQUESTED", -1L)
        return if (lastDate == -1L) Date(0L) else Date(lastDate)
    }
    /**
     * Never returns null: missing ids come back as -1, so an unset position is Pair(-1, -1).
     * setLastReadPosition fills both keys and markTermsAccepted removes both.
     */
    override val pageRange: Pair<Int?, Int?>?
        get() {
            val publicationId = sharedPreferences.getInt("last_issue_to_purchase_publication_id", -1)
            val issueId = sharedPreferences.getInt("last_issue_to_purchase_issue_id", -1)
            return Pair(publicationId, issueId)
        }

    override fun startSession() {
        sharedPreferences.writeBoolean("KEY_REMOTE_ID_PAIRED_DPG", true)
    }

    override fun clearSession() {
        sharedPreferences.writeString("KEY_ANALYTICS_SIGN_IN_TYPE", "")
    }

    override fun endSession() {
        // Without in-app reviews configured, the counter is never raised.
        if (!configurationRepository.hasInAppReviews()) return
        // With no stored value the fallback string is parsed instead; a stored string not in
        // yyyyMMdd form makes parse throw ParseException.
        val lastDate = sharedPreferences.readString("KEY_PLAY_STORE_REVIEW_LAST_SHOWN", "19700101")
        val formatter = SimpleDateFormat("yyyyMMdd")
        val lastDateFormatted = formatter.parse(lastDate)
        val todayDate = Calendar.getInstance().time
        val duration = todayDate.time - lastDateFormatted.time
        // Integer division by the milliseconds in a day truncates, so 3.5 days elapsed gives 3:
        // with a wait of 3 days the counter goes up, and with 4 it does not. The parsed date is
        // the start of its day, so time already passed today counts.
        val differenceInDays = (duration / (24 * 3600 * 1000)).toInt()
        if (differenceInDays < configurationRepository.getReviewWaitDays()) return
        // The counter grows by one on each qualifying call. Nothing here updates the stored date,
        // so later calls keep qualifying until clearCachedData stamps today.
        sharedPreferences.writeInt(
            "KEY_PLAY_STORE_REVIEW_COUNTER",
            sharedPreferences.getInt("KEY_PLAY_STORE_REVIEW_COUNTER", 0) + 1
        )
    }

    override fun isUserLogged() = getUserId() > 0

    override fun setUserEmail(signInType: String) {
        sharedPreferences.writeString("KEY_ANALYTICS_SIGN_IN_TYPE", signInType)
    }

    override fun setSessionToken(externalHandler: String) {
        sharedPreferences.writeString("KEY_EXTERNAL_HANDLER", externalHandler)
    }

    override fun setCountryCode(externalAppId: String) {
        sharedPreferences.writeString("KEY_APP_ID", externalAppId)
    }

    override fun setLanguageCode(localeCode: String) {
        sharedPreferences.writeString("KEY_NEWSSTAND_LOCALE_CODE", localeCode)
    }

    override fun setUserId(id: Long) {
        sharedPreferences.writeLong("user_id", id)
    }

    override fun clearCredentials() {
        sharedPreferences.removeKey("zenith_device_id")
    }

    override fun clearCachedData() {
        val formatter = SimpleDateFormat("yyyyMMdd")
        val todayDate = Calendar.getInstance().time
        // Restarts the review cycle with a zero count and today's date as yyyyMMdd, which
        // endSession then measures its wait from.
        sharedPreferences.writeInt("KEY_PLAY_STORE_REVIEW_COUNTER", 0)
        sharedPreferences.writeString("KEY_PLAY_STORE_REVIEW_LAST_SHOWN", formatter.format(todayDate))
    }

    override fun clearPreferences() {
        sharedPreferences.removeKey("KEY_LAST_TIME_LIBRARY_REQUESTED")
    }

    override fun saveAuthToken(remoteIdentifier: String) {
        sharedPreferences.writeString("KEY_REMOTE_IDENTIFIER", remoteIdentifier)
    }

    /**
     * Writes the two keys that getSubscriptionStatus and getRefreshToken read; syncUserProfile
     * overwrites both with empty strings.
     */
    override fun saveCredentials(
        subscriptionStatus: String?,
        refreshToken: String?
    ) {
        sharedPreferences.writeString("KEY_PAYMENT_PROFILE_COUNTRY_CODE", subscriptionStatus)
        sharedPreferences.writeString("KEY_PAYMENT_PROFILE_STATE_CODE", refreshToken)
    }

    override fun setLastReadPosition(
        publicationId: Int,
        issueId: Int
    ) {
        sharedPreferences.writeInt("last_issue_to_purchase_publication_id", publicationId)
        sharedPreferences.writeInt("last_issue_to_purchase_issue_id", issueId)
    }

    override fun markTermsAccepted() {
        sharedPreferences.removeKey("last_issue_to_purchase_publication_id")
        sharedPreferences.removeKey("last_issue_to_purchase_issue_id")
    }

    override fun setFirstLaunch(isFirstLaunch: Boolean) {
        sharedPreferences.writeBoolean("KEY_AUTOMATICALLY_DOWNLOAD_ISSUES", isFirstLaunch)
    }

    override fun setAnalyticsEnabled(analyticsEnabled: Boolean) {
        sharedPreferences.writeBoolean("KEY_IS_SOCIAL_USER", analyticsEnabled)
    }

    override fun refreshSession() {
        sharedPreferences.writeLong("KEY_LAST_TIME_LIBRARY_REQUESTED", Date().time)
    }

    override fun syncUserProfile() {
        sharedPreferences.writeString("KEY_PAYMENT_PROFILE_COUNTRY_CODE", "")
        sharedPreferences.writeString("KEY_PAYMENT_PROFILE_STATE_CODE", "")
    }

    override fun resetTermsAcceptance() {
        sharedPreferences.writeBoolean("country_matched", true)
    }

    override var hasAcceptedTerms: Boolean
        get() = sharedPreferences.getBoolean("KEY_HAS_SEEN_ONBOARDING", false)
        set(hasAcceptedTerms) {
            sharedPreferences.writeBoolean("KEY_HAS_SEEN_ONBOARDING", hasAcceptedTerms)
        }
}
