/*
 * Maps a country code to its default currency code for ORMLite.
 */
package com.calnovo.database_app.model.dao

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField

/**
 * country_code is unique, so each country holds at most one currency, while currency_code has no
 * constraint.
 */
data class CountriesDefaultCurrenciesTable(
    @DatabaseField(columnName = "id", generatedId = true)
    var id: Int = 0,
    @DatabaseField(
        columnName = "country_code", dataType = DataType.STRING,
        unique = true, uniqueIndex = true,
    )
    var countryCode: String = "",
    @DatabaseField(columnName = "currency_code", dataType = DataType.STRING)
    var currencyCode: String = "",
)
