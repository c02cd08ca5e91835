/*
 * Supplies the HTML reader's view contract. get() resolves an Activity and passes it through the
 * static provideView to the companion module. Nothing is cached, so each get() call reaches the
 * module again.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HtmlReaderModule_Companion_ProvideViewFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public HtmlReaderModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HtmlReaderContract.View get() {
    return provideView(activityProvider.get());
  }

  public static HtmlReaderModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new HtmlReaderModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static HtmlReaderContract.View provideView(Activity activity) {
    // A null view throws NullPointerException instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(HtmlReaderModule.Companion.provideView(activity));
  }
}
