/*
 * Builds a PriceMapper through the IssueMapperModule instance from the configuration repository
 * and the GiapRepository provider. get resolves only the configuration repository. It hands the
 * repository provider on unresolved, so the module decides when, or whether, a GiapRepository is
 * created.
 */
package com.calnovo.baseapplication.issue.di;

import billing.GiapRepository;
import com.calnovo.payments.domain.mapper.PriceMapper;
import config.ConfigurationRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceMapperProvider implements Provider<PriceMapper> {
  private final IssueMapperModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Never called in this class; it is passed through as a provider to providesPriceMapper.
   */
  private final Provider<GiapRepository> googleIapRepositoryProvider;

  public PriceMapperProvider(IssueMapperModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GiapRepository> googleIapRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public PriceMapper get() {
    // Only configurationRepositoryProvider.get() runs here; googleIapRepositoryProvider is passed
    // without calling get.
    return providesPriceMapper(module, configurationRepositoryProvider.get(), googleIapRepositoryProvider);
  }

  public static PriceMapperProvider create(IssueMapperModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GiapRepository> googleIapRepositoryProvider) {
    return new PriceMapperProvider(module, configurationRepositoryProvider, googleIapRepositoryProvider);
  }

  public static PriceMapper providesPriceMapper(IssueMapperModule instance,
      ConfigurationRepository configurationRepository,
      Provider<GiapRepository> googleIapRepositoryProvider) {
    // A null from the module throws NullPointerException here rather than reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesPriceMapper(configurationRepository, googleIapRepositoryProvider));
  }
}
