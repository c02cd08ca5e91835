/*
 * Supplies a RestorePurchasesView by taking an Activity from its provider and passing it to
 * UserPresenterModule's provideView. The static provideView lets callers that already hold an
 * activity skip the provider.
 */
package com.calnovo.baseapplication.purchases.di;

import android.app.Activity;

import app.payment.RestorePurchasesView;

import javax.inject.Provider;

public final class ActivityTertiaryViewFactory implements Provider<RestorePurchasesView> {
  private final Provider<Activity> activityProvider;

  public ActivityTertiaryViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RestorePurchasesView get() {
    // The activity provider is asked again on every get(), so no view is cached here.
    return provideView(activityProvider.get());
  }

  public static ActivityTertiaryViewFactory create(Provider<Activity> activityProvider) {
    return new ActivityTertiaryViewFactory(activityProvider);
  }

  // The module's result is null-checked before it is handed out.
  public static RestorePurchasesView provideView(Activity activity) {
    // A null from the module raises an exception here rather than being handed to the requester.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UserPresenterModule.Companion.provideView(activity));
  }
}
