/*
 * Supplies the settings ThirdPartyLicenseView for injection: get() resolves the current Activity
 * from its provider and hands it to SettingsModule.Companion.provideView, and
 * checkNotNullFromProvides rejects a null result.
 */
package com.calnovo.baseapplication.settings.di;

import android.app.Activity;

import com.calnovo.baseapplication.settings.presentation.ThirdPartyLicenseView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsViewFactory implements Provider<ThirdPartyLicenseView> {
  private final Provider<Activity> activityProvider;

  public SettingsViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ThirdPartyLicenseView get() {
    // A fresh Activity is fetched on every call, and this factory keeps no view between calls.
    return provideView(activityProvider.get());
  }

  public static SettingsViewFactory create(Provider<Activity> activityProvider) {
    return new SettingsViewFactory(activityProvider);
  }

  public static ThirdPartyLicenseView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideView(activity));
  }
}
