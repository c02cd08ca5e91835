/*
 * Declares suspending lookups for third-party license texts and names.
 */
package com.calnovo.baseapplication.purchases.domain

interface ThirdPartyLicensesRepository {

    suspend fun getThirdPartyLicenses(): Array<String>

    suspend fun getThirdPartyNames(): Array<String>
}
