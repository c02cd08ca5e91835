/*
 * Fills a HomeActivity's presenter and recentSearchRepository fields from two Providers.
 * injectMembers asks each Provider for a value on every call, presenter first, and hands them to
 * the static setters, which callers may also use to assign one field alone.
 */
package com.calnovo.baseapplication.home.presentation.view.activity;

import javax.inject.Provider;

import com.calnovo.baseapplication.search.domain.RecentSearchStore;

import dagger.MembersInjector;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<RecentSearchStore> recentSearchRepositoryProvider;

  /**
   * Providers are kept rather than values, so each injection obtains its objects at that moment
   * and not when this injector is built.
   */
  public HomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider,
      Provider<RecentSearchStore> recentSearchRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> presenterProvider,
      Provider<RecentSearchStore> recentSearchRepositoryProvider) {
    return new HomeActivity_MembersInjector(presenterProvider, recentSearchRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRecentSearchRepository(instance, recentSearchRepositoryProvider.get());
  }

  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRecentSearchRepository(HomeActivity instance,
      RecentSearchStore recentSearchRepository) {
    instance.recentSearchRepository = recentSearchRepository;
  }
}
