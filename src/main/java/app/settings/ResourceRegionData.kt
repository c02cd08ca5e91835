/*
 * Reads country and state lists from array resources by the IDs in CountryResIds, and maps codes
 * to display names. Names and codes sit in parallel arrays: a lookup finds a code's index in the
 * code array and reads the same index from the name array, so each pair must keep the same order.
 * An unknown country or state ends in a thrown Throwable rather than null.
 */
package app.settings

import android.content.res.Resources
import android.os.Build
import javax.inject.Inject
import app.resources5.flagResourceFor
import config.RegionsRepository

class ResourceRegionData @Inject constructor(
    private val resources: Resources
) : RegionsRepository {
    /**
     * Each list getter rereads its array on every access instead of caching it.
     */
    override val countryNames: Array<String>
        get() = resources.getStringArray(CountryResIds.countriesResId)

    override val countryCodes: Array<String>
        get() = resources.getStringArray(CountryResIds.countryCodesResId)

    override val countryCodesAlpha3: Array<String>
        get() = resources.getStringArray(CountryResIds.countryCodesAlpha3ResId)

    /**
     * Returns a one-element array holding the region of the first configured locale. It uses the
     * locales list on API 24 and later and the older single locale field before that.
     */
    override val defaultCountry: Array<String>
        @Suppress("DEPRECATION")
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return arrayOf(resources.configuration.locales[0].country)
            } else {
                return arrayOf(resources.configuration.locale.country)
            }
        }

    override val canadaStates: Array<String>
        get() = resources.getStringArray(CountryResIds.canadaStatesResId)

    override val usStates: Array<String>
        get() = resources.getStringArray(CountryResIds.usStatesResId)

    /**
     * Returns null when the code is absent. The names array must be at least as long as the codes
     * array, or the index read fails.
     */
    private fun lookupStateName(
        stateCode: String,
        codesResId: Int,
        namesResId: Int
    ): String? {
        val codes = resources.getStringArray(codesResId)
        val stateIndex = codes.indexOf(stateCode)
        return if (stateIndex > -1) {
            resources.getStringArray(namesResId)[stateIndex]
        } else {
            null
        }
    }

    override fun getLocaleResId(countryCode: String, languageCode: String): Int {
        return resources.flagResourceFor(countryCode, languageCode)
    }

    override fun getCountryName(countryCode: String): String {
        // The match is exact and case-sensitive. If countryCodes holds "FR" at index 12, the name
        // at index 12 of countries is returned.
        val index = countryCodes.indexOf(countryCode)
        if (index > -1) {
            return resources.getStringArray(CountryResIds.countriesResId)[index]
        }
        throw Throwable("Country not found")
    }

    override fun getStateName(stateCode: String, countryCode: String): String {
        // An empty state code returns an empty name before the country is checked, so it never
        // throws.
        if (stateCode.isEmpty()) {
            return ""
        }

        val error = Throwable("State $stateCode ($countryCode) not found")

        // Only "US" and "CA", in upper case, have state tables. Any other country throws, as does
        // a state code missing from the matched table.
        if (countryCode == "US") {
            return lookupStateName(stateCode, CountryResIds.usStateCodesResId, CountryResIds.usStatesResId) ?: throw error
        }

        if (countryCode == "CA") {
            return lookupStateName(stateCode, CountryResIds.canadaStateCodesResId, CountryResIds.canadaStatesResId) ?: throw error
        }

        throw error
    }

    override val canadaStateCodes: Array<String>
        get() = resources.getStringArray(CountryResIds.canadaStateCodesResId)

    override val usStateCodes: Array<String>
        get() = resources.getStringArray(CountryResIds.usStateCodesResId)
}
