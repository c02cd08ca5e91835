package app.issue

/** A price as the checkout shows it: formatted amounts before tax, of tax and in total, and the tax rate label. */
data class PriceInfo(
    val priceWithoutTax: String,
    val taxAmount: String,
    val totalAmount: String,
    val taxRate: String?
)
