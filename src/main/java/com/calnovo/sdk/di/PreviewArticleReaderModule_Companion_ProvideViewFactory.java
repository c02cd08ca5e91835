/*
 * Supplies the preview article view contract. get() asks the Activity provider for an Activity and
 * routes it through the static provideView into the companion module. No result is stored, so
 * repeated get() calls each reach the module.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PreviewArticleReaderModule_Companion_ProvideViewFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public PreviewArticleReaderModule_Companion_ProvideViewFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PreviewArticleContract.View get() {
    return provideView(activityProvider.get());
  }

  public static PreviewArticleReaderModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new PreviewArticleReaderModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static PreviewArticleContract.View provideView(Activity activity) {
    // A null view is rejected with NullPointerException rather than handed on.
    return Preconditions.checkNotNullFromProvides(PreviewArticleReaderModule.Companion.provideView(activity));
  }
}
