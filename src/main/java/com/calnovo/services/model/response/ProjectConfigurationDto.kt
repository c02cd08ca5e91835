/*
 * Immutable Gson-mapped configuration listing the countries that require marketing consent and the
 * country default currencies.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ProjectConfigurationDto(
        @SerializedName("countries_marketing_consent_required") val countriesRequiringConsent: List<ConfigurationCountryDto>,
        @SerializedName("countries_default_currencies") val countriesDefaultCurrencies: List<ConfigurationCurrencyDto>
)
