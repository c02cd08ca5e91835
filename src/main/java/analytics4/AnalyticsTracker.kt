package analytics4

import android.util.SparseArray
import purchase.PurchaseItem

/**
 * Interface where clients should pass in information to be sent for analytics tracking.
 */
interface AnalyticsTracker {
    /**
     * Tracks a view corresponding to given [screenId] and [marketingId].
     *
     * @param screenId The screen id for the current screen to track.
     * @param marketingId The marketing id if one exists.
     * @param sparseArray Any additional keys that should be added to the event.
     */
    fun trackScreen(
        screenId: Int,
        marketingId: Int,
        sparseArray: SparseArray<String?>? = null,
    )

    /**
     * Tracks a click corresponding to given [bodyId].
     *
     * @param bodyId ID corresponding to value of item clicked.
     * @param sparseArray Any additional keys that should be added to the event.
     */
    fun trackClick(
        bodyId: Int,
        sparseArray: SparseArray<String?>? = null,
    )

    /**
     * String-keyed variant of click tracking; params default to an empty map.
     */
    fun trackClick(
        key: String,
        params: Map<String, String> = emptyMap(),
    )

    /**
     * String-based screen tracking taking a display name and a screen id, plus optional params.
     */
    fun trackScreen(
        name: String,
        screenId: String,
        params: Map<String, String> = emptyMap(),
    )

    /**
     * Generic event with a key and parameters; params have no default here.
     */
    fun trackEvent(
        key: String,
        params: Map<String, String>,
    )

    /**
     * Tracks a client action corresponding to given [key].
     *
     * @param key Which action it is.
     * @param sparseArray Any additional keys that should be added to the event.
     */
    fun trackAction(
        key: Int,
        sparseArray: SparseArray<String?>? = null,
    )

    /**
     * Tracks a purchase corresponding to given [type] and [purchaseItem].
     *
     * @param type The type of purchase.
     * @param purchaseItem The item that was purchased.
     */
    fun trackPurchase(
        type: Int,
        purchaseItem: PurchaseItem?,
    )

    /**
     * Flushes all events currently in the queue.
     */
    fun flush()

    /**
     * The current Newsstand being used by the client.
     */
    fun setNewsstandId(newsstandId: Int)

    /**
     * Logged user id for the client.
     */
    fun setUserId(userId: Long)

    /**
     * Set a name for the user
     * @param userName the name of the user.
     */
    fun setUserName(userName: String?)

    /**
     * Returns the tracking key for the given [key].
     */
    fun getTrackingKey(key: Int): String?
}
