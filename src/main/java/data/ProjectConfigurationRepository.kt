/*
 * Suspend lookups keyed by country code, answering the currency to use and whether explicit
 * consent is needed.
 */
package data

/** Country settings of the project stored in the app database (implemented by app.data.user.CountryDatabaseRepository). */
interface ProjectConfigurationRepository {
    suspend fun getCurrencyCodeForCountry(countryCode: String): String
    suspend fun requiresExplicitConsent(countryCode: String): Boolean
}
