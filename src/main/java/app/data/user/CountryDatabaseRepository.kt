/*
 * Looks up per-country settings in local database tables. Each method builds a fresh query on one
 * table, filtered by the country_code column, and neither method keeps state between calls.
 */
package app.data.user

import data.ProjectConfigurationRepository
import database.DatabaseHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountryDatabaseRepository @Inject constructor(
    private val databaseHelper: DatabaseHelper
) : ProjectConfigurationRepository {

    override suspend fun getCurrencyCodeForCountry(countryCode: String): String {
        val dao = databaseHelper.countriesDefaultCurrenciesDao()
        val queryBuilder = dao.queryBuilder()
        val where = queryBuilder.where()
        where.eq("country_code", countryCode)
        val result = queryBuilder.query()
        // With no matching row this returns an empty string, so an unknown country reads the same
        // as a blank stored code.
        return result.firstOrNull()?.currencyCode ?: ""
    }

    override suspend fun requiresExplicitConsent(countryCode: String): Boolean {
        val dao = databaseHelper.countriesConsentRequiredDao()
        val queryBuilder = dao.queryBuilder()
        val where = queryBuilder.where()
        where.eq("country_code", countryCode)
        // Any matching row counts, and duplicates change nothing; the row contents are never read.
        return queryBuilder.query().size > 0
    }

}
