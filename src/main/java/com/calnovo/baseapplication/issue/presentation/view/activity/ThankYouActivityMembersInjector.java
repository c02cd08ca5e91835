/*
 * Injects ThankYouActivity's presenter field with an OrderDetailPresenter obtained from the
 * Provider given to the constructor or to create.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import app.presentation.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThankYouActivityMembersInjector implements MembersInjector<ThankYouActivity> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public ThankYouActivityMembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThankYouActivity> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new ThankYouActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThankYouActivity instance) {
    // The presenter is fetched at injection time, so the injector can be built before any
    // OrderDetailPresenter exists.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ThankYouActivity instance, OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
