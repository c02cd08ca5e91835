/*
 * Declares the suspend calls behind Play Billing: looking up a product's details or price, listing
 * a product's purchases, and consuming or acknowledging a purchase token. Because they are suspend
 * functions, they must be called from a coroutine. resourceKeys supplies the product-type strings
 * those queries use.
 */
package billing

import app.issue.AndroidModule
import app.issue.BaseIssueListActivity
import app.issue.GooglePrice
import app.issue.Listener
import app.issue.Sku
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode

/** Google Play Billing prices, purchase history and purchase completion (implemented by payments2.GiapPaymentsRepository). */
interface GiapRepository {
    val resourceKeys: SkuType
    val priceConfig: AndroidModule
    suspend fun getSkuDetails(productId: String, purchaseMode: PurchaseMode): Sku
    suspend fun requestPurchasesList(productId: String): List<GooglePurchase>
    suspend fun consumeProduct(purchaseToken: String): Listener
    suspend fun acknowledgeProduct(purchaseToken: String): Listener
    suspend fun requestGoogleSubscriptionPrice(productId: String): BaseIssueListActivity
    suspend fun requestSinglePurchaseGooglePlayPrice(productId: String): GooglePrice
}
