/*
 * Reads two string-array resources, one holding license texts and one holding library names,
 * through the injected Resources.
 */
package app.appinfo

import android.content.res.Resources
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.purchases.domain.ThirdPartyLicensesRepository
import javax.inject.Inject

class ThirdPartyLicenseRepositoryImpl @Inject constructor(private val resources: Resources) :
    ThirdPartyLicensesRepository {

    /**
     * Both methods only read resources; they do not check that the names and licenses arrays have
     * the same length.
     */
    override suspend fun getThirdPartyLicenses(): Array<String> {
        return resources.getStringArray(R.array.third_party_license_licenses)
    }

    override suspend fun getThirdPartyNames(): Array<String> {
        return resources.getStringArray(R.array.third_party_license_names)
    }
}
