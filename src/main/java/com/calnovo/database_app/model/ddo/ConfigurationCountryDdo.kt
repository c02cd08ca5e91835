/*
 * Holds a single mutable country code, empty by default.
 */
package com.calnovo.database_app.model.ddo

data class ConfigurationCountryDdo(
        var countryCode: String = ""
)
