/*
 * Fills the presenter field of a ThirdPartyLibrariesActivity: injectMembers takes one presenter
 * from the provider per call and assigns it through the static injectPresenter, which can also be
 * used alone with a presenter already in hand.
 */
package com.calnovo.baseapplication.settings.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ThirdPartyLibrariesActivity_MembersInjector implements MembersInjector<ThirdPartyLibrariesActivity> {
  private final Provider<ThirdPartyLibrariesPresenter> presenterProvider;

  public ThirdPartyLibrariesActivity_MembersInjector(
      Provider<ThirdPartyLibrariesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThirdPartyLibrariesActivity> create(
      Provider<ThirdPartyLibrariesPresenter> presenterProvider) {
    return new ThirdPartyLibrariesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThirdPartyLibrariesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ThirdPartyLibrariesActivity instance,
      ThirdPartyLibrariesPresenter presenter) {
    // Writes the field directly, so it must stay non-private and visible within this package.
    instance.presenter = presenter;
  }
}
