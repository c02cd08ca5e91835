/*
 * Supplies an ArticlePlayerResourceManager by taking the Application from the wrapped provider and
 * passing it to TtsModule.Companion.provideArticlePlayerResourceManager. The instance path get()
 * and the static provideArticlePlayerResourceManager share one creation path, and nothing is
 * cached, so each get() asks the module again.
 */
package com.calnovo.sdk.tts.di;

import android.app.Application;

import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory implements Provider {
  private final Provider<Application> applicationProvider;

  public TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ArticlePlayerResourceManager get() {
    return provideArticlePlayerResourceManager(applicationProvider.get());
  }

  public static TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory create(
      Provider<Application> applicationProvider) {
    return new TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory(applicationProvider);
  }

  public static ArticlePlayerResourceManager provideArticlePlayerResourceManager(
      Application application) {
    // checkNotNullFromProvides throws when the module method returns null, so callers never
    // receive a null manager.
    return Preconditions.checkNotNullFromProvides(TtsModule.Companion.provideArticlePlayerResourceManager(application));
  }
}
