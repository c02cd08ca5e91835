/*
 * Supplies ReaderWebViewPresenter objects built from six dependencies: the contract View, a
 * WikiInteractor, an HtmlCleanerInteractor, a LanguageIdentifierManager, a
 * ReaderWebViewResourceManager and CalnovoCoroutineDispatchers. The constructor and create() only
 * keep the Providers; get() resolves all six, in that order, and passes them to newInstance, which
 * calls the presenter's constructor. Unlike the HTML and PDF reader factories, nothing is handed
 * on as a Provider, so every dependency is fixed when the presenter is made.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor;
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract;
import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import javax.inject.Provider;

import coroutine.CalnovoCoroutineDispatchers;

public final class ReaderWebViewPresenter_Factory implements Provider<ReaderWebViewPresenter> {
  private final Provider<ReaderWebViewContract.View> viewProvider;

  private final Provider<WikiInteractor> wikiInteractorProvider;

  private final Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;

  private final Provider<LanguageIdentifierManager> languageIdentifierManagerProvider;

  private final Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider;

  private final Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * No null checks are made here; the Providers are stored as given and only used when get() runs.
   */
  public ReaderWebViewPresenter_Factory(Provider<ReaderWebViewContract.View> viewProvider,
      Provider<WikiInteractor> wikiInteractorProvider,
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider,
      Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    this.viewProvider = viewProvider;
    this.wikiInteractorProvider = wikiInteractorProvider;
    this.htmlCleanerInteractorProvider = htmlCleanerInteractorProvider;
    this.languageIdentifierManagerProvider = languageIdentifierManagerProvider;
    this.readerWebViewResourceManagerProvider = readerWebViewResourceManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public ReaderWebViewPresenter get() {
    // Each call resolves all six Providers again and returns a new presenter; a failure in one
    // leaves the later Providers unasked.
    return newInstance(viewProvider.get(), wikiInteractorProvider.get(), htmlCleanerInteractorProvider.get(), languageIdentifierManagerProvider.get(), readerWebViewResourceManagerProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static ReaderWebViewPresenter_Factory create(
      Provider<ReaderWebViewContract.View> viewProvider,
      Provider<WikiInteractor> wikiInteractorProvider,
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<LanguageIdentifierManager> languageIdentifierManagerProvider,
      Provider<ReaderWebViewResourceManager> readerWebViewResourceManagerProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    return new ReaderWebViewPresenter_Factory(viewProvider, wikiInteractorProvider, htmlCleanerInteractorProvider, languageIdentifierManagerProvider, readerWebViewResourceManagerProvider, coroutineDispatchersProvider);
  }

  /**
   * Passes its arguments unchanged and in the same order to ReaderWebViewPresenter's constructor;
   * the two interactors differ in type, so swapping them would not compile.
   */
  public static ReaderWebViewPresenter newInstance(ReaderWebViewContract.View view,
      WikiInteractor wikiInteractor, HtmlCleanerInteractor htmlCleanerInteractor,
      LanguageIdentifierManager languageIdentifierManager,
      ReaderWebViewResourceManager readerWebViewResourceManager,
      CalnovoCoroutineDispatchers coroutineDispatchers) {
    return new ReaderWebViewPresenter(view, wikiInteractor, htmlCleanerInteractor, languageIdentifierManager, readerWebViewResourceManager, coroutineDispatchers);
  }
}
