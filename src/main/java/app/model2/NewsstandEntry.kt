/*
 * Plain class holding a record's ids, names and currency, locale and language codes; compares by
 * identity.
 */
package app.model2

class NewsstandEntry(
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
