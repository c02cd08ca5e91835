/*
 * Turns project configuration entries into database rows. Each country becomes a consent-required
 * row holding only its country code, and each currency entry becomes a default-currency row that
 * keeps both its country and currency codes.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.CountriesConsentRequiredTable
import com.calnovo.database_app.model.dao.CountriesDefaultCurrenciesTable
import com.calnovo.database_app.model.ddo.ConfigurationCountryDdo
import com.calnovo.database_app.model.ddo.ConfigurationCurrencyDdo

fun convertConfigurationCountriesDtos(configurationCountriesDtos: List<ConfigurationCountryDdo>): MutableList<CountriesConsentRequiredTable> {
    val result = mutableListOf<CountriesConsentRequiredTable>()
    // mapTo appends to the fresh list in input order, so an empty input gives an empty mutable
    // list and duplicates are kept.
    configurationCountriesDtos.mapTo(result) { convertConfigurationCountryDto(it) }
    return result
}

private fun convertConfigurationCountryDto(configurationCountryDto: ConfigurationCountryDdo): CountriesConsentRequiredTable {
    return CountriesConsentRequiredTable(
        countryCode = configurationCountryDto.countryCode
    )
}

fun convertConfigurationCurrenciesDtos(configurationCurrenciesDtos: List<ConfigurationCurrencyDdo>):
        MutableList<CountriesDefaultCurrenciesTable> {
    val result = mutableListOf<CountriesDefaultCurrenciesTable>()
    // Same pattern as the country list: one row per entry, with order preserved.
    configurationCurrenciesDtos.mapTo(result) { convertConfigurationCurrencyDto(it) }
    return result
}

private fun convertConfigurationCurrencyDto(configurationCurrencyDto: ConfigurationCurrencyDdo):
        CountriesDefaultCurrenciesTable {
    return CountriesDefaultCurrenciesTable(
        countryCode = configurationCurrencyDto.countryCode,
        currencyCode = configurationCurrencyDto.currencyCode
    )
}
