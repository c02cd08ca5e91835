/*
 * Read-only access to region lists and name lookups; the members are plain properties and blocking
 * calls, not suspend functions, so callers get results at once on their own thread.
 */
package config

/** Country and state names and codes from the app's resources (implemented by app.settings.ResourceRegionData). */
interface RegionsRepository {
    val countryNames: Array<String>
    val countryCodes: Array<String>
    val countryCodesAlpha3: Array<String>
    val defaultCountry: Array<String>
    val canadaStates: Array<String>
    val usStates: Array<String>
    fun getLocaleResId(countryCode: String, languageCode: String): Int
    fun getCountryName(countryCode: String): String
    fun getStateName(stateCode: String, countryCode: String): String
    val canadaStateCodes: Array<String>
    val usStateCodes: Array<String>
}
