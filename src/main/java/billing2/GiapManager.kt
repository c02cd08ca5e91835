/*
 * Adapts the Google Play Billing client to the PaymentsManager interface, turning library results
 * and purchases into the app's own types. startConnection must run first: it builds the
 * BillingClient, routes purchase updates through handlePurchasesUpdated and then the optional
 * PurchaseUpdateListener, and starts the connection. launchPurchaseFlow stores the success and
 * error callbacks that later purchase updates invoke, so each new flow replaces the previous pair.
 * SKU details come from the lazily provided repository rather than from the client.
 */
package billing2

import android.app.Activity
import app.issue.IssuePurchaseView
import app.issue.Listener
import app.issue.Sku
import app.issue.toGiapBillingResult
import app.issue.toGiapPurchase
import app.issue.toSkuDetails
import billing.GiapRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import listeners.BillingErrorListener
import listeners.PurchaseUpdateListener
import payments.BillingErrorCodes
import payments.PaymentsManager
import java.util.Date
import javax.inject.Inject

class GiapManager @Inject constructor(
    private val activity: Activity,
    private val googleIapRepository: dagger.Lazy<GiapRepository>
) : PaymentsManager {

    /**
     * Assigned only in startConnection; launching, acknowledging, consuming or querying before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var purchaseBillingClient: BillingClient
    /**
     * Set by launchPurchaseFlow and read by handlePurchasesUpdated; while null, updates that
     * arrive invoke nothing.
     */
    private var onBillingError: ((Int) -> Unit)? = null
    private var onPurchaseUpdated: ((GooglePurchase, Date) -> Unit)? = null

    /** Implementation of [PaymentsManager] **/
    override suspend fun getSkuDetails(
        productId: String,
        mode: PurchaseMode
    ): Sku {
        // The repository result is converted back to the library's details type and wrapped, so
        // callers receive the Sku abstraction.
        val details = getGoogleIapRepository().getSkuDetails(productId, mode).toSkuDetails()
        return IssuePurchaseView(details)
    }

    override fun launchPurchaseFlow(
        skuDetails: Sku,
        onPurchaseUpdated: (GooglePurchase, Date) -> Unit,
        onBillingError: (Int) -> Unit
    ) {
        // Stored before launching because the outcome arrives later, asynchronously, through the
        // PurchasesUpdatedListener built in startConnection.
        this.onBillingError = onBillingError
        this.onPurchaseUpdated = onPurchaseUpdated

        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails.toSkuDetails())
            .build()

        purchaseBillingClient.launchBillingFlow(activity, flowParams)
    }

    override fun endConnection() {
        // The client only exists once a connection has been started
        if (::purchaseBillingClient.isInitialized) {
            purchaseBillingClient.endConnection()
        }
    }

    /**
     * Exposes the library's response-code constants, letting callers match the ints passed to
     * onBillingError.
     */
    override fun getBillingResult(): payments.BillingResult = payments.BillingResult(
        BillingErrorCodes(
            billingUnavailable = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            itemUnavailable = BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            itemAlreadyOwned = BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            developerError = BillingClient.BillingResponseCode.DEVELOPER_ERROR
        )
    )

    /**
     * dagger.Lazy creates the repository on the first call and returns that same instance
     * afterwards.
     */
    override fun getGoogleIapRepository(): GiapRepository = googleIapRepository.get()

    override fun startConnection(
        purchaseListener: PurchaseUpdateListener?,
        connectionListener: BillingErrorListener?
    ) {

        // Forwards connection state to the optional listener, converting the setup result to the
        // app's type.
        val billingFlowListener = object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                connectionListener?.onBillingServiceDisconnected()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                connectionListener?.onBillingSetupFinished(billingResult.toGiapBillingResult())
            }
        }

        // Stored callbacks run first, then the optional listener; a null purchase list reaches the
        // listener as an empty list.
        val purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                handlePurchasesUpdated(billingResult, purchases)

                purchaseListener?.onPurchaseUpdated(
                    billingResult.toGiapBillingResult(),
                    purchases.orEmpty().map { it.toGiapPurchase() }
                )
            }

        // Each call builds a fresh client; enablePendingPurchases is required by the library
        // before build.
        purchaseBillingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()

        purchaseBillingClient.startConnection(billingFlowListener)
    }

    override suspend fun acknowledgeProduct(purchaseToken: String): Listener {
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        return purchaseBillingClient.acknowledgePurchase(acknowledgeParams).toGiapBillingResult()
    }

    override suspend fun consumeProduct(purchaseToken: String): Listener {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // consumePurchase yields a ConsumeResult, of which only the BillingResult is kept.
        return purchaseBillingClient.consumePurchase(consumeParams).billingResult.toGiapBillingResult()
    }

    /**
     * Only the first SKU of each purchase is kept, and an empty skus list makes first() throw;
     * purchaseTime is epoch milliseconds stored as text, so 1700000000000 becomes "1700000000000".
     */
    fun toGooglePurchases(purchases: List<Purchase>): List<GooglePurchase> = purchases.map {
        GooglePurchase(
            it.skus.first(),
            it.purchaseToken,
            it.purchaseTime.toString(),
            it.packageName,
            it.orderId
        )
    }

    suspend fun queryPurchaseHistory(skuType: String): PurchaseHistoryResult =
        purchaseBillingClient.queryPurchaseHistory(skuType)

    suspend fun querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
        purchaseBillingClient.querySkuDetails(params)

    /** Private methods **/

    private fun handlePurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {

        // On OK each purchase reaches onPurchaseUpdated with its time parsed back from that text
        // into a Date; a null list does nothing. Every other code, such as a user cancellation,
        // goes to onBillingError.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.let { list ->
                toGooglePurchases(list).map {
                    onPurchaseUpdated?.invoke(it, Date(it.transactedDate.toLong()))
                }
            }
        } else {
            onBillingError?.invoke(billingResult.responseCode)
        }
    }
}
