/*
 * Fills a CategorySortBottomSheet's configurationRepository field from a Provider of
 * ConfigurationRepository. The constructor and create only keep the provider; injectMembers
 * fetches one repository per call and delegates to the static injectConfigurationRepository, which
 * writes the field directly.
 */
package com.calnovo.baseapplication.category.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import config.ConfigurationRepository;

public final class CategorySortBottomSheetMembersInjector implements MembersInjector<CategorySortBottomSheet> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public CategorySortBottomSheetMembersInjector(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static MembersInjector<CategorySortBottomSheet> create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new CategorySortBottomSheetMembersInjector(configurationRepositoryProvider);
  }

  public static void injectConfigurationRepository(CategorySortBottomSheet instance,
      ConfigurationRepository configurationRepository) {
    // Plain field write with no null check, so whatever the caller passes, including null, is
    // stored.
    instance.configurationRepository = configurationRepository;
  }

  @Override
  public void injectMembers(CategorySortBottomSheet instance) {
    // Each injection calls get() again, so sharing of one repository across sheets depends on the
    // provider.
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }
}
