/*
 * Turns parallel code and name arrays from RegionsRepository into Region arrays for countries, US
 * states and Canada states. It also maps each three-letter country code to its index, and passes
 * the device's default country codes through unchanged.
 */
package com.calnovo.baseapplication.purchases.domain

import config.RegionsRepository
import region.Region
import java.util.Arrays
import javax.inject.Inject

class RegionsInteractor @Inject constructor(private val regionsRepository: RegionsRepository) {

    private fun getCountriesAlphaThree(countryCodesAlphaThree: Array<String>): Map<String, Int> {
        val map = HashMap<String, Int>()

        // Each code maps to its position in the repository's list
        val countryCodes = Arrays.asList(*countryCodesAlphaThree)
        for (i in 0 until countryCodes.size) {
            // A duplicate code overwrites its earlier entry, so it keeps its last index; for
            // example, ["USA", "CAN"] gives {USA=0, CAN=1}.
            map[countryCodes[i]] = i
        }

        return map
    }

    private fun mapRegions(codes: Array<String>, names: Array<String>): Array<Region> {
        // Arrays of different lengths give an empty result rather than a partial pairing.
        if (names.size != codes.size) {
            return arrayOf()
        }
        val sizeElementList = names.size
        val regions = ArrayList<Region>()
        for (i in 0 until sizeElementList) {
            // Region takes the name first and the code second, both read from the same index.
            regions.add(Region(names[i], codes[i]))
        }
        return regions.toTypedArray()
    }

    fun canadaStates(): Array<Region> =
        mapRegions(regionsRepository.canadaStateCodes, regionsRepository.canadaStates)

    fun countries(): Array<Region> =
        mapRegions(regionsRepository.countryCodes, regionsRepository.countryNames)

    fun countriesAlphaThree(): Map<String, Int> =
        getCountriesAlphaThree(regionsRepository.countryCodesAlpha3)

    fun getCountryCodesFromDevice(): Array<String> = regionsRepository.defaultCountry

    fun uSStates(): Array<Region> =
        mapRegions(regionsRepository.usStateCodes, regionsRepository.usStates)
}
