/*
 * Reads a story id for the HTML reader from an Activity. get() resolves the Activity and passes it
 * to the companion's provideStoryId.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import javax.inject.Provider;

public final class HtmlReaderModule_Companion_ProvideStoryIdFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public HtmlReaderModule_Companion_ProvideStoryIdFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideStoryId(activityProvider.get());
  }

  public static HtmlReaderModule_Companion_ProvideStoryIdFactory create(
      Provider<Activity> activityProvider) {
    return new HtmlReaderModule_Companion_ProvideStoryIdFactory(activityProvider);
  }

  /**
   * Returns a primitive int, so no null check applies; get() boxes it into an Integer.
   */
  public static int provideStoryId(Activity activity) {
    return HtmlReaderModule.Companion.provideStoryId(activity);
  }
}
