/*
 * Sends the app's analytics calls to the Localytics SDK, which is auto-integrated and given a 1800
 * session timeout when the object is built. Screen events become screen tags named group/name,
 * plain events become event tags, and trackScreen tags a purchase.
 */
package analytics5

import android.app.Application
import app.analytics.EventLogger
import app.analytics.EventPropertyLogger
import app.analytics.ScreenTracker
import com.localytics.androidx.Localytics
import purchase.PurchaseItem

class LocalyticsAnalytics(app: Application) : EventPropertyLogger, EventLogger, ScreenTracker {

    init {
        Localytics.autoIntegrate(app)
        Localytics.setOptions(mapOf("session_timeout" to 1800))
    }

    private fun joinWithSlash(group: String, name: String): String {
        return group + '/' + name
    }

    override fun logEventWithProperties(screenGroup: String, screenName: String, customData: Map<String, String>?) {
        // customData is not passed on; only the joined name, such as "Home/Detail", is tagged.
        Localytics.tagScreen(joinWithSlash(screenGroup, screenName))
    }

    override fun logEvent(eventName: String, customData: Map<String, String>?) {
        // A null or empty map tags the event with no attributes.
        if (customData.isNullOrEmpty()) {
            Localytics.tagEvent(eventName)
        } else {
            Localytics.tagEvent(eventName, customData)
        }
    }

    override fun trackScreen(eventName: String, purchaseItem: PurchaseItem?) {
        // With no item, nothing is tagged.
        purchaseItem ?: return
        Localytics.tagPurchased(purchaseItem.getItemName(),
                                purchaseItem.getItemId(),
                                purchaseItem.getItemType(),
                                (purchaseItem.getItemPrice() * 100).toLong(),
                                null)
    }
}
