/*
 * Declares the store purchase operations that the purchase screens call through one interface.
 * Product lookup and the acknowledge and consume calls suspend until they have a result. A
 * launched purchase instead reports later through one of its two callbacks: a purchase together
 * with a Date, or a billing error code.
 */
package payments

import app.issue.Listener
import app.issue.Sku
import billing.GiapRepository
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import java.util.Date
import listeners.BillingErrorListener
import listeners.PurchaseUpdateListener

/** The store purchase flow of the purchase screens (implemented by billing2.GiapManager). */
interface PaymentsManager {
    suspend fun getSkuDetails(productId: String, mode: PurchaseMode): Sku
    fun launchPurchaseFlow(
        skuDetails: Sku,
        onPurchaseUpdated: (GooglePurchase, Date) -> Unit,
        onBillingError: (Int) -> Unit
    )
    fun endConnection()
    fun getGoogleIapRepository(): GiapRepository
    /**
     * Both listeners default to null, so a caller may open the connection without either.
     */
    fun startConnection(
        purchaseListener: PurchaseUpdateListener? = null,
        connectionListener: BillingErrorListener? = null
    )
    suspend fun acknowledgeProduct(purchaseToken: String): Listener
    suspend fun consumeProduct(purchaseToken: String): Listener
    fun getBillingResult(): BillingResult
}
