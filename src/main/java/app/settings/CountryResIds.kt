/*
 * Holds the array resource IDs for country names and codes and for US and Canadian state names and
 * codes, so ResourceRegionData reads matching name and code arrays through one shared object.
 */
package app.settings

import com.audiencemedia.app2445.R.array as ArrayRes

object CountryResIds {
    val canadaStateCodesResId: Int
    val canadaStatesResId: Int
    val countriesResId: Int
    val countryCodesAlpha3ResId: Int
    val countryCodesResId: Int
    val usStateCodesResId: Int
    val usStatesResId: Int

    init {
        countriesResId = ArrayRes.countries
        countryCodesResId = ArrayRes.countries_code
        countryCodesAlpha3ResId = ArrayRes.country_codes_alpha_3
        canadaStatesResId = ArrayRes.ca_states
        canadaStateCodesResId = ArrayRes.ca_states_code
        usStatesResId = ArrayRes.us_states
        usStateCodesResId = ArrayRes.us_states_code
    }
}
