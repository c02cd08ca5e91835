/*
 * Works out a user's country and currency from the catalog API, the user session and project
 * configuration. A logged-in user's non-empty subscription status stands in for the country.
 * Otherwise the country is parsed from a locale string.
 */
package payments

import app.network.api.CatalogApi
import com.calnovo.services.model.response.NewsstandInfoDto
import data.ProjectConfigurationRepository
import javax.inject.Inject
import user.UserSession

class CountryCurrencyInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val userManagerRepository: UserSession,
    private val projectConfigurationRepository: ProjectConfigurationRepository
) {
    suspend fun getAssociatedCountryCurrency(countryCode: String, defaultCurrency: String): String {
        val newsstandInfo: NewsstandInfoDto = newsstandsService.getNewsstandInfo(countryCode)
        return newsstandInfo.currencyCode ?: defaultCurrency
    }

    fun getCountryFromLocale(locale: String? = null): String {
        var countryCode = userManagerRepository.getSubscriptionStatus()
        countryCode = when {
            // If the user has a subscription status, let's use that country instead
            !userManagerRepository.isUserLogged() || countryCode.isEmpty() -> {
                // When no locale is passed, the session's subscription token is parsed as the
                // locale.
                val countryLocale = locale ?: userManagerRepository.getSubscriptionToken()
                // The country is the second underscore-separated part: "en_GB" gives "GB",
                // "en_GB_x" also gives "GB", and "en" gives "".
                if (countryLocale.contains("_")) {
                    countryLocale.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                } else {
                    ""
                }
            }
            else -> countryCode
        }
        return countryCode
    }

    suspend fun resolveCountryCurrency(fallbackCountry: String): String {
        val userSubscriptionStatus = userManagerRepository.getSubscriptionStatus()
        return when {
            // Logged-in users with a subscription status resolve the currency from it
            userManagerRepository.isUserLogged() && userSubscriptionStatus.isNotEmpty() ->
                projectConfigurationRepository.getCurrencyCodeForCountry(userSubscriptionStatus)
            else -> fallbackCountry
        }
    }
}
