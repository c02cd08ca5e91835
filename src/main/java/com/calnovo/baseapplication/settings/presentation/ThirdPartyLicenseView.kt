/*
 * Callback through which the presenter hands the loaded license list to the screen.
 */
package com.calnovo.baseapplication.settings.presentation

import app.settings2.LibraryLicense

interface ThirdPartyLicenseView {
    fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<LibraryLicense>)
}
