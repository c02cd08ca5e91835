/*
 * Turns an Activity provider into the article reader's view. get() pulls an Activity and passes it
 * through the static provideView, which delegates to the companion module. Nothing is cached here,
 * so every get() call reaches the module again.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ArticleReaderModule_Companion_ProvideViewFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public ArticleReaderModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ArticleReaderContract.View get() {
    return provideView(activityProvider.get());
  }

  public static ArticleReaderModule_Companion_ProvideViewFactory create(
      Provider<Activity> activityProvider) {
    return new ArticleReaderModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static ArticleReaderContract.View provideView(Activity activity) {
    // A null view from the module raises NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(ArticleReaderModule.Companion.provideView(activity));
  }
}
