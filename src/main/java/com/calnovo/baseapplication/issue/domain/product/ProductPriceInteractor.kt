/*
 * Works out a displayable price for a product. It reads the stored newsstand record, resolves that
 * record's currency code, and adjusts the currency for a country. It then requests product details
 * from the catalog API and maps the first returned price to a PriceView. The two public methods
 * differ in where the country and token come from and in which price mapping they use.
 */
package com.calnovo.baseapplication.issue.domain.product

import app.model2.NewsstandEntry
import app.subscription.PriceView
import com.calnovo.baseapplication.domain.mapper.toNewsstandInfo
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.services.model.request.PurchaseMode
import data.NewsstandsDatabaseRepository
import javax.inject.Inject
import payments.CountryCurrencyInteractor
import app.network.api.CatalogApi
import user.UserSession

class ProductPriceInteractor
@Inject
constructor(
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: CatalogApi,
    private val userManagerRepository: UserSession,
    private val priceMapper: PriceMapper
) {

  // Carries the newsstand record together with the currency code chosen so far through the two
  // resolution steps.
  data class NewsstandAndCurrency(val newsstandInfo: NewsstandEntry, val currencyCode: String)

  // Second step: keeps the same newsstand and replaces the currency with the one the interactor
  // associates with this country and the current code.
  private suspend fun getAssociatedCountryCurrencyCode(countryCode: String, newsstandAndCurrency: NewsstandAndCurrency): NewsstandAndCurrency =
      NewsstandAndCurrency(
          newsstandAndCurrency.newsstandInfo,
          this.countryCurrencyInteractor.getAssociatedCountryCurrency(countryCode, newsstandAndCurrency.currencyCode)
      )

  // First step: starts from the currency code stored on the newsstand entry, as resolved by the
  // interactor.
  private suspend fun getCurrencyCode(newsstandEntry: NewsstandEntry): NewsstandAndCurrency =
      NewsstandAndCurrency(
          newsstandEntry,
          this.countryCurrencyInteractor.resolveCountryCurrency(newsstandEntry.currencyCode)
      )

  suspend fun getFreeTrialProductPrice(productId: Long, mode: PurchaseMode): PriceView {
    /**
     * The country is derived from the subscription token. It drives both the currency adjustment
     * and the catalog request below.
     */
    val countryCode = this.countryCurrencyInteractor.getCountryFromLocale(this.userManagerRepository.getSubscriptionToken())

    val newsstandAndCurrency = this.newsstandsDatabaseRepository
        .getNewsstandInfo()
        .toNewsstandInfo()
        .let { getCurrencyCode(it) }
        .let { getAssociatedCountryCurrencyCode(countryCode, it) }

    val newsstandInfoId = newsstandAndCurrency.newsstandInfo.id
    /**
     * The refresh token is passed in the access-token position of getProductDetails, and the promo
     * code is left empty.
     */
    var refreshToken = this.userManagerRepository.getRefreshToken()
    var product = this.newsstandsService.getProductDetails(
        newsstandInfoId, productId,
        countryCode,
        refreshToken,
        newsstandAndCurrency.currencyCode, ""
    )

    /**
     * Only the first price is used, and an empty price list throws here.
     */
    val price = product.priceDtos[0]

    /**
     * The when covers both PurchaseMode values, so subscription prices get their own mapping and
     * single issues get the plain one.
     */
    return when(mode){
      PurchaseMode.SINGLE_ISSUE-> this.priceMapper.mapToPriceDdo(price).toPriceView()
      PurchaseMode.SUBSCRIPTION -> this.priceMapper.mapToSubscriptionPriceDdo(price).toPriceView()
    }
  }


  suspend fun getProductPrice(
    productId: Long,
    countryCode: String,
    accessToken: String = "",
    promoCode: String = "",
  ): PriceView {
    val newsstandAndCurrency = this.newsstandsDatabaseRepository
        .getNewsstandInfo()
        .toNewsstandInfo()
        .let { getCurrencyCode(it) }
        .let {
          // The currency is adjusted for the locale country, while the request below uses the
          // caller's countryCode, so the two can differ.
          getAssociatedCountryCurrencyCode(
              this.countryCurrencyInteractor.getCountryFromLocale(),
              it
          )
        }

    val newsstandInfoId = newsstandAndCurrency.newsstandInfo.id
    var product = this.newsstandsService.getProductDetails(
        newsstandInfoId, productId,
        countryCode, accessToken, newsstandAndCurrency.currencyCode, promoCode
    )
    // Always uses the plain single-issue mapping on the first price, which must exist.
    return this.priceMapper.mapToPriceDdo(product.priceDtos[0]).toPriceView()
  }


}
