/*
 * Builds a SubscriptionMapper through the IssueMapperModule instance from the configuration
 * repository, a PriceMapper and the GiapRepository provider. get resolves the configuration
 * repository and then the price mapper. The repository provider is passed through unresolved,
 * leaving its creation to the module. The null check in provideSubscriptionMapper guards the
 * result.
 */
package com.calnovo.baseapplication.issue.di;

import billing.GiapRepository;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import config.ConfigurationRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionMapperProvider implements Provider<SubscriptionMapper> {
  /**
   * Held directly because provideSubscriptionMapper is an instance method on it; it must be
   * non-null when get runs.
   */
  private final IssueMapperModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Resolved again on every get call; this class keeps no price mapper between calls.
   */
  private final Provider<PriceMapper> priceMapperProvider;

  /**
   * Handed to the module as a provider; no GiapRepository is created in this class.
   */
  private final Provider<GiapRepository> googleIapRepositoryProvider;

  public SubscriptionMapperProvider(IssueMapperModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GiapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public SubscriptionMapper get() {
    return provideSubscriptionMapper(module, configurationRepositoryProvider.get(), priceMapperProvider.get(), googleIapRepositoryProvider);
  }

  public static SubscriptionMapperProvider create(IssueMapperModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GiapRepository> googleIapRepositoryProvider) {
    return new SubscriptionMapperProvider(module, configurationRepositoryProvider, priceMapperProvider, googleIapRepositoryProvider);
  }

  public static SubscriptionMapper provideSubscriptionMapper(IssueMapperModule instance,
      ConfigurationRepository configurationRepository, PriceMapper priceMapper,
      Provider<GiapRepository> googleIapRepositoryProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionMapper(configurationRepository, priceMapper, googleIapRepositoryProvider));
  }
}
