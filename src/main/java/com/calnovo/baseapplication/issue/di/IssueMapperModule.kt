/*
 * Dagger module that chooses Google IAP or Braintree mappers from one configuration flag. The
 * PriceMapper it provides feeds both the subscription mapper and IssueMapperImpl, so all three
 * follow the same billing choice. GiapRepository comes through a Provider and is requested only on
 * the Google branch.
 */
package com.calnovo.baseapplication.issue.di

import billing.GiapRepository
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.BraintreePriceMapper
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.BraintreeSubscriptionMapper
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper
import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueMapperImpl
import com.calnovo.payments.domain.mapper.GooglePriceMapper
import com.calnovo.payments.domain.mapper.GoogleSubscriptionMapper
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapper
import config.ConfigurationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class IssueMapperModule {
    @Provides
    fun providesPriceMapper(
        configurationRepository: ConfigurationRepository,
        googleIapRepository: Provider<GiapRepository>
    ): PriceMapper {
        // Example: flag true gives GooglePriceMapper with a fetched GiapRepository; flag false
        // gives BraintreePriceMapper, and get() is never called.
        return if (configurationRepository.isGoogleIapEnabled()) GooglePriceMapper(googleIapRepository.get())
        else BraintreePriceMapper()
    }

    @Provides
    fun provideIssueMapper(
        priceMapper: PriceMapper,
        configurationRepository: ConfigurationRepository,
        subscriptionMapper: SubscriptionMapper
    ): IssueDetailMapper {
        // IssueMapperImpl receives the configuration as well as both mappers resolved above.
        return IssueMapperImpl(priceMapper, configurationRepository, subscriptionMapper)
    }

    @Provides
    fun provideSubscriptionMapper(
        configurationRepository: ConfigurationRepository,
        priceMapper: PriceMapper,
        googleIapRepository: Provider<GiapRepository>
    ): SubscriptionMapper {
        // Same flag as the price mapper, so the pairing stays consistent; each branch wraps the
        // injected PriceMapper.
        return if (configurationRepository.isGoogleIapEnabled()) GoogleSubscriptionMapper(priceMapper, googleIapRepository.get())
        else BraintreeSubscriptionMapper(priceMapper)
    }
}
