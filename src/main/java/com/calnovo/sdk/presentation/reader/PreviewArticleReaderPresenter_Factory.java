/*
 * Makes PreviewArticleReaderPresenter objects from a PreviewArticleContract.View, a
 * PreviewArticleReaderInteractor and an SdkNavigator. Each get() resolves the three Providers in
 * that order and builds a new presenter through newInstance; create() only wraps the Providers.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;

import javax.inject.Provider;

public final class PreviewArticleReaderPresenter_Factory implements Provider<PreviewArticleReaderPresenter> {
  private final Provider<PreviewArticleContract.View> viewProvider;

  /**
   * Takes the place the ArticleReaderInteractor holds in ArticleReaderPresenter_Factory; both
   * factories use the same view, interactor, navigator order.
   */
  private final Provider<PreviewArticleReaderInteractor> previewArticleReaderInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  public PreviewArticleReaderPresenter_Factory(Provider<PreviewArticleContract.View> viewProvider,
      Provider<PreviewArticleReaderInteractor> previewArticleReaderInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider) {
    this.viewProvider = viewProvider;
    this.previewArticleReaderInteractorProvider = previewArticleReaderInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
  }

  @Override
  public PreviewArticleReaderPresenter get() {
    // If a Provider throws, the ones after it are not asked and no presenter is made.
    return newInstance(viewProvider.get(), previewArticleReaderInteractorProvider.get(), sdkNavigatorProvider.get());
  }

  public static PreviewArticleReaderPresenter_Factory create(
      Provider<PreviewArticleContract.View> viewProvider,
      Provider<PreviewArticleReaderInteractor> previewArticleReaderInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider) {
    return new PreviewArticleReaderPresenter_Factory(viewProvider, previewArticleReaderInteractorProvider, sdkNavigatorProvider);
  }

  /**
   * Usable directly with resolved values, bypassing the Providers.
   */
  public static PreviewArticleReaderPresenter newInstance(PreviewArticleContract.View view,
      PreviewArticleReaderInteractor previewArticleReaderInteractor, SdkNavigator sdkNavigator) {
    return new PreviewArticleReaderPresenter(view, previewArticleReaderInteractor, sdkNavigator);
  }
}
