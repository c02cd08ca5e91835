/*
 * Fills a RestorePurchaseActivity's presenter field from a stored provider. Each injectMembers
 * call asks the provider once and writes the result through the static setter. That setter assigns
 * the field directly, so the field must stay visible from this package and must not be final.
 */
package com.calnovo.baseapplication.purchases.presentation.activity;

import dagger.MembersInjector;
import app.payment.RestorePurchasesPresenter;

import javax.inject.Provider;

public final class RestorePurchaseActivity_MembersInjector implements MembersInjector<RestorePurchaseActivity> {
  private final Provider<RestorePurchasesPresenter> presenterProvider;

  public RestorePurchaseActivity_MembersInjector(
      Provider<RestorePurchasesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestorePurchaseActivity> create(
      Provider<RestorePurchasesPresenter> presenterProvider) {
    return new RestorePurchaseActivity_MembersInjector(presenterProvider);
  }

  @Override()
  public void injectMembers(RestorePurchaseActivity instance) {
    // If the provider throws, the exception propagates and the field keeps whatever value it had
    // before.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RestorePurchaseActivity instance,
      RestorePurchasesPresenter presenter) {
    instance.presenter = presenter;
  }
}
