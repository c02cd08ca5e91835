/*
 * Tests PurchaseMapper's checkout price lines and the subscription issue count with a
 * ResourceProvider fake that formats only the two VAT strings and fails on any other resource. The
 * shared PriceView holds the list price and the after-coupon price, each with and without tax, and
 * a 0.25 tax rate.
 */
package purchase2

import app.resources2.ResourceProvider
import app.subscription.IssueDetailView
import app.subscription.PriceView
import app.subscription.ProductView
import app.subscription.SubscriptionView
import com.audiencemedia.app2445.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** J24/J27: the checkout's price lines (before tax, tax, total, VAT label) and a coupon's issue count. */
class PurchaseMapperTest {

    private val resources = object : ResourceProvider {
        override fun getString(stringId: Int, vararg params: Any): String = when (stringId) {
            // The rate reaches the format as a percentage: 0.25 arrives as 25 and prints with no
            // decimals.
            R.string.purchase_payment_summary_vat_with_tax -> String.format(Locale.US, "Includes %1$.0f%% VAT", *params)
            R.string.purchase_payment_summary_vat_with_tax_decimals -> String.format(Locale.US, "Includes %1$.2f%% VAT", *params)
            else -> error("string $stringId")
        }
        override fun getQuantityString(stringId: Int, quantity: Int, vararg params: Any) = error("plural")
        override fun getBoolean(boolRes: Int) = error("bool")
        override fun getInt(intRes: Int) = error("int")
    }

    private val mapper = PurchaseMapper(resources)

    private val price = PriceView(
        displayPrice = 10.0, taxInclusiveDisplayPrice = 12.0,
        displayPriceAfterCoupon = 5.0, taxInclusiveDisplayPriceAfterCoupon = 6.0,
        currencyCode = "USD", taxRate = 0.25
    )

    @Test
    fun taxIsTheDifferenceAndACouponUsesThePricesAfterIt() {
        // The expected "$10.00" strings depend on the default locale, which is set to US here.
        Locale.setDefault(Locale.US)
        val full = mapper.mapFromPurchasePriceInfo(price)
        assertEquals("$10.00", full.priceWithoutTax)
        // Tax is the tax-inclusive price minus the plain one: 12.0 - 10.0 = 2.00.
        assertEquals("$2.00", full.taxAmount)
        assertEquals("$12.00", full.totalAmount)
        assertEquals("Includes 25% VAT", full.taxRate)

        val coupon = mapper.mapFromPurchasePriceInfo(price.copy(taxRate = 0.075), fromCoupon = true)
        // With fromCoupon the after-coupon prices are used: 6.0 - 5.0 = 1.00 tax, 6.00 total.
        assertEquals("$1.00", coupon.taxAmount)
        assertEquals("$6.00", coupon.totalAmount)
        // A rate of 0.075 is 7.5 percent, which takes the two-decimal string.
        assertEquals("Includes 7.50% VAT", coupon.taxRate)
        // A null tax rate gives no VAT label at all.
        assertNull(mapper.mapFromPurchasePriceInfo(price.copy(taxRate = null)).taxRate)
    }

    @Test
    fun anIssueCountCouponSetsTheNumberOfIssues() {
        val subscription = SubscriptionView(product = ProductView().apply { id = 7; credits = 12 }, price = price)
        val plain = mapper.mapFromSubscriptionPurchaseInfo(IssueDetailView(), subscription)
        // Without a coupon, the issue count is the product's credits, 12.
        assertEquals(12, plain?.subscriptionPurchaseView?.numberOfIssues)

        val coupon = PriceView.CouponView().apply { type = 3; amountOne = 4.0F }
        val withCoupon = mapper.mapFromSubscriptionPurchaseInfo(IssueDetailView(), subscription.copy(price = price.copy(coupon = coupon)))
        // The coupon of type 3 with amountOne 4.0 replaces the 12 credits with 4 issues.
        assertEquals(4, withCoupon?.subscriptionPurchaseView?.numberOfIssues)
    }
}
