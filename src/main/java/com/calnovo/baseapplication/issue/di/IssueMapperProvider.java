/*
 * Builds an IssueDetailMapper from a price mapper, the configuration repository and a subscription
 * mapper. It calls a method on the given IssueMapperModule instance rather than a static
 * companion. get resolves all three dependencies first, in argument order, and then passes them to
 * provideIssueMapper, which null-checks the module's result.
 */
package com.calnovo.baseapplication.issue.di;

import com.calnovo.baseapplication.issue.domain.entitlements.mapper.IssueDetailMapper;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import config.ConfigurationRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueMapperProvider implements Provider<IssueDetailMapper> {
  /**
   * Held as an object, not a provider, because provideIssueMapper is an instance method on it; it
   * must be non-null by the time get runs.
   */
  private final IssueMapperModule module;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SubscriptionMapper> subscriptionMapperProvider;

  public IssueMapperProvider(IssueMapperModule module,
      Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    this.module = module;
    this.priceMapperProvider = priceMapperProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  @Override
  public IssueDetailMapper get() {
    // Each call asks all three providers again and calls the module again; this class caches no
    // mapper between calls.
    return provideIssueMapper(module, priceMapperProvider.get(), configurationRepositoryProvider.get(), subscriptionMapperProvider.get());
  }

  public static IssueMapperProvider create(IssueMapperModule module,
      Provider<PriceMapper> priceMapperProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SubscriptionMapper> subscriptionMapperProvider) {
    return new IssueMapperProvider(module, priceMapperProvider, configurationRepositoryProvider, subscriptionMapperProvider);
  }

  public static IssueDetailMapper provideIssueMapper(IssueMapperModule instance,
      PriceMapper priceMapper, ConfigurationRepository configurationRepository,
      SubscriptionMapper subscriptionMapper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // mapper never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueMapper(priceMapper, configurationRepository, subscriptionMapper));
  }
}
