/*
 * Sets BundleThankYouActivity.presenter to a BundleCheckoutPresenter: injectMembers takes one
 * presenter from the stored Provider and passes it to the static injectPresenter, which callers
 * may also use directly.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import app.presentation.BundleCheckoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BundleThankYouActivityMembersInjector implements MembersInjector<BundleThankYouActivity> {
  private final Provider<BundleCheckoutPresenter> presenterProvider;

  public BundleThankYouActivityMembersInjector(
      Provider<BundleCheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BundleThankYouActivity> create(
      Provider<BundleCheckoutPresenter> presenterProvider) {
    return new BundleThankYouActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BundleThankYouActivity instance) {
    // Each call asks the provider again; whether that yields a shared or a new presenter depends
    // on how it is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BundleThankYouActivity instance,
      BundleCheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
