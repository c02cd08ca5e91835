/*
 * Fans analytics session calls out to a set of optional tracking modules, each created by class
 * name through reflection. On first use, getRepositories builds the list in a fixed order:
 * Crashlytics, Localytics, Firebase, DebugTracker, Snowplow. A module is included only if its
 * class is present and, for most modules, only if the configuration enables it. Every public
 * method then forwards to each loaded module in that order. As a singleton the list is shared
 * app-wide, so the configuration flags read at that first use decide the modules for the rest of
 * the process.
 */
package com.calnovo.baseapplication.base.domain.analytics

import android.app.Application
import android.util.Log
import analytics4.SessionManager
import app.analytics.Tracker
import app.reflect2.ReflectiveInstantiator
import config.ConfigurationRepository
import javax.inject.Inject
import javax.inject.Singleton
import user.UserSession

@Singleton
class AnalyticsTrackerManager @Inject constructor(
    private val userManagerRepository: UserSession,
    private val configurationRepository: ConfigurationRepository,
    private val reflectionManager: ReflectiveInstantiator,
    private val application: Application
    ) {

    /**
     * Modules are loaded once, on first use of any public method, and the list then stays fixed
     * for the tracker's lifetime.
     */
    private val repositoriesList: List<SessionManager> by lazy { getRepositories() }

    /**
     * Loaded by class name so the app still runs when the module is absent; only
     * ClassNotFoundException is caught, other reflection failures propagate.
     */
    private fun getCrashlyticsRepository(): SessionManager? {
        // No configuration flag is checked, so this module loads whenever its class can be found.
        return try {
            (reflectionManager.getClass("com.calnovo.analytics.domain.repository.CrashlyticsRepositoryImpl") as SessionManager).apply {
                Log.i(TAG, "Crashlytics Module successfully loaded")
            }
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "Crashlytics Module was not present")
            null
        }
    }

    /**
     * Only attempted when the configuration enables the debug tracker; otherwise null without
     * touching reflection.
     */
    private fun getDebugTrackerRepository(): SessionManager? {
        if (configurationRepository.isDebugTrackerEnabled()) {
            return try {
                (reflectionManager.getClass("com.calnovo.analytics.domain.repository.DebugTrackerRepositoryImpl") as SessionManager).apply {
                    Log.i(TAG, "DebugTracker Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "DebugTracker Module was not present")
                null
            }
        }
        return null
    }

    private fun getFirebaseRepository(): SessionManager? {
        if (configurationRepository.isFirebaseAnalyticsEnabled()) {
            return try {
                (reflectionManager.getClass("com.calnovo.analytics.domain.repository.FirebaseRepositoryImpl", application) as SessionManager).apply {
                    Log.i(TAG, "Firebase Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                // Unlike the other modules' warnings, this one also prints the caught exception.
                Log.w(TAG, "Firebase Module was not present, $e")
                null
            }
        }
        return null
    }

    /**
     * Always attempted; needs both the Application and the user session at construction.
     */
    private fun getLocalyticsRepository(): SessionManager? {
        // Localytics is the only module handed the user session, alongside the Application.
        return try {
            (reflectionManager.getClass(
                "com.calnovo.analytics.domain.repository.LocalyticsRepositoryImpl",
                application,
                userManagerRepository
            ) as SessionManager).apply {
                Log.i(TAG, "Localytics Module successfully loaded")
            }
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "Localytics Module was not present")
            null
        }
    }

    /**
     * One Tracker per loaded module, in the order set in getRepositories.
     */
    fun getTrackers(): List<Tracker> = repositoriesList.mapNotNull { sessionManager -> sessionManager.getSessionInfo() }

    /**
     * A null callback is forwarded as is to every module.
     */
    fun initialize(callback: ((Int) -> Unit)? = null) {
        // Whichever public method runs first pays for the reflective loading of every module.
        repositoriesList.forEach { it.setSessionCallback(callback) }
    }

    /**
     * Logging in only sets the session timeout on each module.
     */
    fun login(timeout: Long) {
        // The same timeout value goes to every module unchanged, with no unit conversion here.
        repositoriesList.forEach { it.setSessionTimeout(timeout) }
    }

    fun logout() {
        // Modules are called in list order, so an exception from one stops the loop before the
        // remaining modules are told.
        repositoriesList.forEach { it.logout() }
    }

    fun registerSessionStart() {
        repositoriesList.forEach { it.registerSessionStart() }
    }

    /**
     * Absent or disabled modules come back as null and are dropped, so the list may be empty and
     * every call below then does nothing.
     */
    private fun getRepositories() =
        listOfNotNull(
            getCrashlyticsRepository(),
            getLocalyticsRepository(),
            getFirebaseRepository(),
            getDebugTrackerRepository(),
            getSnowplowRepository()
        )

    /**
     * Only attempted when Snowplow is enabled; receives the configuration repository as well as
     * the Application.
     */
    private fun getSnowplowRepository(): SessionManager? {
        if (configurationRepository.isSnowplowEnabled()) {
            return try {
                (reflectionManager.getClass(
                    "com.calnovo.analytics.domain.repository.SnowplowRepositoryImpl",
                    application,
                    configurationRepository
                ) as SessionManager).apply {
                    Log.i(TAG, "Snowplow Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "Snowplow Module was not present")
                null
            }
        }
        return null
    }

    companion object {
        /**
         * Log tag shared by every module load message.
         */
        private const val TAG = "AnalyticsTracker"
    }
}
