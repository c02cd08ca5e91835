/*
 * Supplies a PaymentMethodFormView by taking an Activity from its provider and passing it to
 * PurchasesPresenterModule's provideView. The static provideView lets callers that already hold an
 * activity skip the provider.
 */
package com.calnovo.baseapplication.purchases.di;

import android.app.Activity;

import app.payment.PaymentMethodFormView;

import javax.inject.Provider;

public final class ActivityViewFactory implements Provider<PaymentMethodFormView> {
  private final Provider<Activity> activityProvider;

  public ActivityViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentMethodFormView get() {
    // The activity provider is asked again on every get(), so no view is cached here.
    return provideView(activityProvider.get());
  }

  public static ActivityViewFactory create(Provider<Activity> activityProvider) {
    return new ActivityViewFactory(activityProvider);
  }

  // The module's result is null-checked before it is handed out.
  public static PaymentMethodFormView provideView(Activity activity) {
    // A null from the module raises an exception here instead of reaching the requester.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PurchasesPresenterModule.Companion.provideView(activity));
  }
}
