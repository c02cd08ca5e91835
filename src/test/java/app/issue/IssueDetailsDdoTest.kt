/*
 * Checks that the issue details object and a purchase type survive being written to an Android
 * Parcel and read back, under Robolectric. Each test builds a value, passes it through roundTrip
 * and compares the result with the original. For IssueDetailsDdo that comparison uses equals, so
 * it must cover the nested plans, prices, product and coupon.
 */
package app.issue

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J16: the profile keeps its issue details, plans, prices and coupon across recreation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueDetailsDdoTest {

    /**
     * Writes with the given lambda, then rewinds to position 0 so the reader starts at the first
     * written byte. It reads, and recycles the parcel only after the value has been read.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun detailsWithPlansAndPricesSurviveAParcel() {
        val coupon = PriceDdo.CouponDdo(7, 3, "Summer", "SUMMER24", 3, 2.0F, 0.5F, "USD")
        val plan = SubscriptionDdo(
            productId = 301,
            isDefaultProduct = true,
            product = Product(id = 301, name = "Annual", type = SubscriptionType.UNKNOWN, credits = 12),
            price = PriceDdo(id = 9, productId = 301, displayPrice = 19.99, currencyCode = "USD", taxRate = 0.2, coupon = coupon),
            introductoryPrice = 0.99
        )
        val details = IssueDetailsDdo(
            issueName = "June 2024",
            publicationId = 10,
            publicationName = "Cooking Today",
            subscriptionViews = listOf(plan),
            defaultSubscriptionView = plan,
            price = PriceDdo(id = 8, displayPrice = 4.99, isFree = false),
            productDdo = Product(id = 1001),
            issueId = 1001,
            recentIssueList = listOf(IssueDdo(1002, 10, "May 2024", null, "Cooking Today", null, false))
        )

        // The comparison uses equals on the whole object, so any nested field that the parcel
        // drops or reads in the wrong order fails the test.
        assertEquals(details, roundTrip({ details.writeToParcel(it, 0) }, IssueDetailsDdo.CREATOR::createFromParcel))
    }

    @Test
    fun aCheckoutPurchaseTypeStaysTheSameObject() {
        val type: PurchaseType = PurchaseType.SubscriptionPurchaseType
        val read = roundTrip({ it.writeParcelable(type, 0) }, { it.readParcelable<PurchaseType>(javaClass.classLoader) })
        // Checks identity, not equality: reading must give back the same singleton instance, not a
        // new object that merely equals it.
        assertEquals(true, read === PurchaseType.SubscriptionPurchaseType)
    }
}
