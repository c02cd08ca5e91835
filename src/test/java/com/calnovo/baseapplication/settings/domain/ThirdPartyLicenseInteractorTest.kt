/*
 * Checks that ThirdPartyLicenseInteractor pairs licence names and texts by index. The first test
 * uses the repository that reads the app's string arrays, and the second uses an inline repository
 * whose two arrays differ in length.
 */
package com.calnovo.baseapplication.settings.domain

import android.app.Application
import app.appinfo.ThirdPartyLicenseRepositoryImpl
import com.calnovo.baseapplication.purchases.domain.ThirdPartyLicensesRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J71: the licences screen pairs the app's library names and licence texts by index. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThirdPartyLicenseInteractorTest {

    @Test
    fun pairsTheAppsNamesAndLicencesByIndex() = runBlocking {
        val resources = RuntimeEnvironment.getApplication().resources
        val licences = ThirdPartyLicenseInteractor(ThirdPartyLicenseRepositoryImpl(resources)).getThirdPartyLicences()

        val names = resources.getStringArray(com.audiencemedia.app2445.R.array.third_party_license_names)
        // The non-empty check keeps the size and last-name assertions from passing on two empty
        // arrays.
        assertTrue(names.isNotEmpty())
        // There is one licence per name, and the last name pairing with the last licence shows
        // that the index order is kept.
        assertEquals(names.size, licences.size)
        assertEquals(names.last(), licences.last().name)
    }

    @Test
    fun arraysOfDifferentLengthsGiveAnEmptyList() = runBlocking {
        val uneven = object : ThirdPartyLicensesRepository {
            override suspend fun getThirdPartyLicenses() = arrayOf("Apache 2.0")
            override suspend fun getThirdPartyNames() = arrayOf("Gson", "OkHttp")
        }
        // One licence against two names gives an empty list rather than a partial pairing.
        assertTrue(ThirdPartyLicenseInteractor(uneven).getThirdPartyLicences().isEmpty())
    }
}
