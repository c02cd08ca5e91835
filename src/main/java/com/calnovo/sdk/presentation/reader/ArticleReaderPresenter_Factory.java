/*
 * Builds ArticleReaderPresenter instances for Dagger from three Providers: a contract View, an
 * ArticleReaderInteractor and an SdkNavigator. get() resolves each Provider in that order and
 * passes the results to newInstance, which calls the presenter's constructor; create() is the
 * static entry point that wraps the Providers in a factory.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract;

import javax.inject.Provider;

public final class ArticleReaderPresenter_Factory implements Provider<ArticleReaderPresenter> {
  private final Provider<ArticleReaderContract.View> viewProvider;

  private final Provider<ArticleReaderInteractor> readerInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  public ArticleReaderPresenter_Factory(
      Provider<ArticleReaderContract.View> viewProvider,
      Provider<ArticleReaderInteractor> readerInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider) {
    this.viewProvider = viewProvider;
    this.readerInteractorProvider = readerInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
  }

  @Override
  public ArticleReaderPresenter get() {
    // A new presenter is built on every call; only the Providers' own bindings decide whether its
    // dependencies are shared between presenters.
    return newInstance(viewProvider.get(), readerInteractorProvider.get(), sdkNavigatorProvider.get());
  }

  public static ArticleReaderPresenter_Factory create(
      Provider<ArticleReaderContract.View> viewProvider,
      Provider<ArticleReaderInteractor> readerInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider) {
    return new ArticleReaderPresenter_Factory(viewProvider, readerInteractorProvider, sdkNavigatorProvider);
  }

  /**
   * Usable without Providers when the three values are already at hand.
   */
  public static ArticleReaderPresenter newInstance(ArticleReaderContract.View view,
      ArticleReaderInteractor readerInteractor, SdkNavigator sdkNavigator) {
    return new ArticleReaderPresenter(view, readerInteractor, sdkNavigator);
  }
}
