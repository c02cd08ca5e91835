/*
 * Sets a ProfilePreferencesFragment's injectedPresenter from a ScreenPresenter provider. create
 * builds the injector, and injectMembers asks the provider for a presenter on each call and stores
 * it through the static setter.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.navigation5.ScreenPresenter;

public final class NavigationListFragmentMembersInjector implements MembersInjector<ProfilePreferencesFragment> {
  private final Provider<ScreenPresenter> injectedPresenterProvider;

  public NavigationListFragmentMembersInjector(Provider<ScreenPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<ProfilePreferencesFragment> create(
      Provider<ScreenPresenter> injectedPresenterProvider) {
    return new NavigationListFragmentMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(ProfilePreferencesFragment instance) {
    // Calls get on every injection, so whether fragments share one presenter depends on how the
    // provider is scoped.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(ProfilePreferencesFragment instance,
      ScreenPresenter injectedPresenter) {
    // A direct field write after construction, so the field must be visible from this package and
    // cannot be final.
    instance.injectedPresenter = injectedPresenter;
  }
}
