/*
 * Supplies a DeletePaymentMethodView by taking an Activity from its provider and passing it to
 * SecondaryPresenterModule's provideView. The static provideView lets callers that already hold an
 * activity skip the provider.
 */
package com.calnovo.baseapplication.purchases.di;

import android.app.Activity;

import app.payment.DeletePaymentMethodView;

import javax.inject.Provider;

public final class ActivityAltViewFactory implements Provider<DeletePaymentMethodView> {
  private final Provider<Activity> activityProvider;

  public ActivityAltViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DeletePaymentMethodView get() {
    // The activity provider is asked again on every get(), so no view is cached here.
    return provideView(activityProvider.get());
  }

  public static ActivityAltViewFactory create(Provider<Activity> activityProvider) {
    return new ActivityAltViewFactory(activityProvider);
  }

  // The module's result is null-checked before it is handed out.
  public static DeletePaymentMethodView provideView(Activity activity) {
    // A null from the module raises an exception here instead of reaching whoever asked for the
    // view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SecondaryPresenterModule.Companion.provideView(activity));
  }
}
