/*
 * Forwards free-trial price lookups to ProductPriceInteractor and login checks to UserSession,
 * both injected, without adding logic of its own.
 */
package app.freetrial

import app.subscription.PriceView
import com.calnovo.baseapplication.issue.domain.product.ProductPriceInteractor
import com.calnovo.services.model.request.PurchaseMode
import javax.inject.Inject
import user.UserSession

class FreeTrialInteractor @Inject constructor(
    private val productPriceInteractor: ProductPriceInteractor,
    private val userManagerRepository: UserSession
) {

    /**
     * When callers omit purchaseMode, SINGLE_ISSUE is used; the price is returned unchanged from
     * the price interactor.
     */
    suspend fun getFreeTrialProductPrice(
        orderId: Long,
        purchaseMode: PurchaseMode = PurchaseMode.SINGLE_ISSUE
    ): PriceView {
        return productPriceInteractor.getFreeTrialProductPrice(orderId, purchaseMode)
    }

    fun isUserLogged(): Boolean {
        return userManagerRepository.isUserLogged()
    }
}
