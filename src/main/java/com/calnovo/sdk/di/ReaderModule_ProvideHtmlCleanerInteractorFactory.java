/*
 * Builds an HtmlCleanerInteractor on top of an HtmlRepository by resolving the repository provider
 * and passing its value to ReaderModule.provideHtmlCleanerInteractor. The provider field is named
 * htmlProvider but supplies the whole repository. Each get repeats the resolution and the module
 * call, and a null interactor is rejected with a NullPointerException.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.HtmlRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReaderModule_ProvideHtmlCleanerInteractorFactory
    implements Provider<HtmlCleanerInteractor> {
  private final ReaderModule module;

  private final Provider<HtmlRepository> htmlProvider;

  public ReaderModule_ProvideHtmlCleanerInteractorFactory(ReaderModule module,
      Provider<HtmlRepository> htmlProvider) {
    this.module = module;
    this.htmlProvider = htmlProvider;
  }

  @Override
  public HtmlCleanerInteractor get() {
    // The repository is obtained before the module runs, so a failure resolving it means no
    // interactor is built.
    return provideHtmlCleanerInteractor(module, htmlProvider.get());
  }

  public static ReaderModule_ProvideHtmlCleanerInteractorFactory create(ReaderModule module,
      Provider<HtmlRepository> htmlProvider) {
    return new ReaderModule_ProvideHtmlCleanerInteractorFactory(module, htmlProvider);
  }

  public static HtmlCleanerInteractor provideHtmlCleanerInteractor(ReaderModule instance,
      HtmlRepository htmlRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideHtmlCleanerInteractor(htmlRepository));
  }
}
