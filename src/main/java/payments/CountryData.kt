/*
 * Holds a country code with an optional province code.
 */
package payments

data class CountryData(val countryCode: String, val provinceCode: String?)
