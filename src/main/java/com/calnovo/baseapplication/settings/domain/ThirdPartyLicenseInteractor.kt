/*
 * Loads library names and license texts from the repository as two parallel arrays and pairs them
 * by index into LibraryLicense items.
 */
package com.calnovo.baseapplication.settings.domain

import app.settings2.LibraryLicense
import com.calnovo.baseapplication.purchases.domain.ThirdPartyLicensesRepository
import javax.inject.Inject

class ThirdPartyLicenseInteractor @Inject constructor(private val thirdPartyLicenseRepository: ThirdPartyLicensesRepository) {

    suspend fun getThirdPartyLicences(): ArrayList<LibraryLicense> {
        val names = thirdPartyLicenseRepository.getThirdPartyNames()
        val licenses = thirdPartyLicenseRepository.getThirdPartyLicenses()
        return mapThirdPartyLicenseItems(names, licenses)
    }

    private fun mapThirdPartyLicenseItems(names: Array<String>, licenses: Array<String>):
            ArrayList<LibraryLicense> {

        // Arrays of different lengths give an empty list rather than a partial pairing, so 3 names
        // and 2 licenses yield no items.
        if (names.size != licenses.size) {
            return ArrayList()
        }

        val library = ArrayList<LibraryLicense>()
        for (i in names.indices) {
            val model = LibraryLicense(names[i], licenses[i])
            library.add(model)
        }

        return library
    }

}
