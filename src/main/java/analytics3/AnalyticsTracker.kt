/*
 * Adapts tracking calls that use string resource ids to AnalyticsManager, resolving each id to
 * text through the application context. Action and click calls take one path: sendResolvedEvent
 * resolves the event name, and resolveParams turns a SparseArray of resource-id keys into a string
 * map. The overloads that already take strings are passed through unchanged. User-state calls and
 * flush go straight to the manager.
 */
package analytics3

import android.app.Application
import android.content.res.Resources
import android.util.Log
import android.util.SparseArray
import analytics2.AnalyticsManager
import purchase.PurchaseItem
import analytics4.AnalyticsTracker as Tracker
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(private val context: Application) : Tracker {

    override fun trackAction(stringHexsId: Int, trackingKey: SparseArray<String?>?) {
        sendResolvedEvent(stringHexsId, trackingKey)
    }

    override fun trackClick(stringHexsId: Int, trackingKey: SparseArray<String?>?) {
        sendResolvedEvent(stringHexsId, trackingKey)
    }

    override fun trackScreen(
        stringHexScreenGroup: Int,
        stringHexScreenName: Int,
        trackingKey: SparseArray<String?>?
    ) {
        // A null trackingKey selects the manager overload that takes no params, while an empty
        // SparseArray still sends an empty map.
        if (trackingKey != null) {
            AnalyticsManager.trackScreen(context.getString(stringHexScreenGroup), context.getString(stringHexScreenName), resolveParams(trackingKey))
        } else {
            AnalyticsManager.trackScreen(context.getString(stringHexScreenGroup), context.getString(stringHexScreenName))
        }
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id, and this method does not
     * catch it.
     */
    override fun getTrackingKey(stringHex: Int): String {
        return context.getString(stringHex)
    }

    override fun trackEvent(actionName: String, params: Map<String, String>) {
        AnalyticsManager.trackEvent(actionName, params)
    }

    override fun trackScreen(screenGroup: String, screenName: String, params: Map<String, String>) {
        AnalyticsManager.trackScreen(screenGroup, screenName, params)
    }

    /**
     * Clicks passed by name are sent as plain events, the same as trackEvent.
     */
    override fun trackClick(clickName: String, params: Map<String, String>) {
        AnalyticsManager.trackEvent(clickName, params)
    }

    /**
     * Sends the queued events, then clears the user id.
     */
    override fun flush() {
        AnalyticsManager.flush()
        AnalyticsManager.clearUserId()
    }

    override fun setNewsstandId(newsstandId: Int) {
        AnalyticsManager.setNewsstandId(newsstandId)
    }

    override fun trackPurchase(stringHex: Int, purchaseItem: PurchaseItem?) {
        // A null item returns before the resource id is resolved, so nothing is sent.
        purchaseItem ?: return
        AnalyticsManager.trackPurchase(context.getString(stringHex), purchaseItem)
    }

    override fun setUserId(userId: Long) {
        AnalyticsManager.setUserId(userId)
    }

    override fun setUserName(remoteIdentifier: String?) {
        // A null identifier returns before the call, so the manager is left untouched.
        AnalyticsManager.setRemoteIdentifier(remoteIdentifier ?: return)
    }

    private fun sendResolvedEvent(stringHex: Int, trackingKey: SparseArray<String?>?) {
        if (trackingKey != null) {
            AnalyticsManager.trackEvent(context.getString(stringHex), resolveParams(trackingKey))
        } else {
            AnalyticsManager.trackEvent(context.getString(stringHex))
        }
    }

    /**
     * Converts a SparseArray of resource-id keys into a map of the resolved key strings and their
     * values. For example, {idA: "x", idB: null} gives {textOfA: "x"}, and the null value is
     * logged.
     */
    private fun resolveParams(params: SparseArray<String?>): Map<String, String> {
        val trackingParams = HashMap<String, String>()
        // Entries are visited in index order. If two ids resolve to the same text, the later entry
        // overwrites the earlier one.
        for (index in 0 until params.size()) {
            try {
                // A null value makes !! throw before the put, and a missing key id throws from
                // getString. Either way only that entry is skipped.
                trackingParams[context.getString(params.keyAt(index))] = params.valueAt(index)!!
            } catch (e: Resources.NotFoundException) {
                Log.e(AnalyticsLog.tag, "Error with tracking param", e)
            } catch (e: IllegalStateException) {
                Log.e(AnalyticsLog.tag, "IllegalStateException in tracking param", e)
            } catch (e: NullPointerException) {
                Log.e(AnalyticsLog.tag, "Param value is null", e)
            }
        }
        return trackingParams
    }
}
