/*
 * Supplies the ArticlePlayerContract.View by handing the Activity from the wrapped provider to
 * TtsModule.Companion.provideView, with nothing cached, so each get() repeats the lookup and the
 * module call.
 */
package com.calnovo.sdk.tts.di;

import android.app.Activity;

import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TtsModule_Companion_ProvideViewFactory implements Provider {
  private final Provider<Activity> activityProvider;

  public TtsModule_Companion_ProvideViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ArticlePlayerContract.View get() {
    return provideView(activityProvider.get());
  }

  public static TtsModule_Companion_ProvideViewFactory create(Provider<Activity> activityProvider) {
    return new TtsModule_Companion_ProvideViewFactory(activityProvider);
  }

  public static ArticlePlayerContract.View provideView(Activity activity) {
    // A null return from the module method throws here instead of reaching whatever is injected
    // with this view.
    return Preconditions.checkNotNullFromProvides(TtsModule.Companion.provideView(activity));
  }
}
