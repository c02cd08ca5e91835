package app.issue

/**
 * A Play subscription's details: prices in currency units, periods as localized unit names with
 * their length in days.
 */
data class BaseIssueListActivity(
    val sku: String,
    val title: String,
    val price: Double,
    val introductoryPrice: Double?,
    val introductoryPeriod: String,
    val introductoryDuration: Int,
    val isRecurrentPaymentOffer: Boolean,
    val currencyCode: String,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String,
    val subscriptionDuration: Int
)
