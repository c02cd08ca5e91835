/*
 * Data class with the same nine fields as NewsstandEntry, adding value equality and copy.
 */
package app.payment.braintree

data class NewsstandView(
    val id: Int,
    val projectId: Int,
    val type: Int,
    val name: String,
    val internalName: String,
    val catalogId: Int,
    val currencyCode: String,
    val localeCode: String,
    val languageCode: String,
)
