/*
 * Stateless; BranchListener is a fun interface, so callers can pass a lambda.
 */
package deeplink

import org.json.JSONObject

/**
 * Entry to Branch.io deep links for the splash. The Branch SDK ships only with the optional
 * Branch sharing module (loaded by reflection, see SharingRepositoryProvider), which this build
 * does not include, so a session never carries referring link data: the listener is told at once
 * that there is none and the splash goes on with its usual navigation.
 */
object BranchIo {

    fun interface BranchListener {
        fun onInitFinished(referringParams: JSONObject?, error: String?)
    }

    /**
     * Calls back synchronously before returning, so the listener runs before any code after the
     * call.
     */
    fun initSession(listener: BranchListener) {
        listener.onInitFinished(null, null)
    }
}
