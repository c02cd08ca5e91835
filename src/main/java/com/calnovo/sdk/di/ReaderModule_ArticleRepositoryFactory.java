/*
 * Builds the ArticleRepository by calling articleRepository on a held ReaderModule with a
 * RetrofitAdapter resolved from its provider. get() performs the lookup and the call every time.
 * create() and the static articleRepository() let the graph wire the factory or call the module
 * directly.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.ArticleRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ArticleRepositoryFactory implements Provider {
  /**
   * Instance module, needed because articleRepository is not static on ReaderModule.
   */
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ReaderModule_ArticleRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public ArticleRepository get() {
    return articleRepository(module, retrofitAdapterProvider.get());
  }

  public static ReaderModule_ArticleRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ReaderModule_ArticleRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static ArticleRepository articleRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter) {
    // Fails with NullPointerException if the module returns no repository.
    return Preconditions.checkNotNullFromProvides(instance.articleRepository(retrofitAdapter));
  }
}
