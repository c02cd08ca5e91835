/*
 * Supplies the how-to-navigate view contract. get() resolves an Activity from its provider and
 * hands it to the companion module's provideView via the static helper. No instance is kept, so
 * each get() call asks the module again.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HowToNavigateModule_Companion_ProvideViewFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public HowToNavigateModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HowToNavigateContract.View get() {
    return provideView(activityProvider.get());
  }

  public static HowToNavigateModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new HowToNavigateModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static HowToNavigateContract.View provideView(Activity activity) {
    // A null view causes NullPointerException here rather than later.
    return Preconditions.checkNotNullFromProvides(HowToNavigateModule.Companion.provideView(activity));
  }
}
