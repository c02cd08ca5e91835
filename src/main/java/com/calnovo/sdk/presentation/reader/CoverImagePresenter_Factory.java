/*
 * Supplies CoverImagePresenter objects by resolving a CoverImageInteractor and a
 * CoverImageContract.View from their Providers and passing them, interactor first, to the
 * presenter's constructor.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.CoverImageInteractor;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;

import javax.inject.Provider;

public final class CoverImagePresenter_Factory implements Provider<CoverImagePresenter> {
  private final Provider<CoverImageInteractor> interactorProvider;

  private final Provider<CoverImageContract.View> viewProvider;

  public CoverImagePresenter_Factory(Provider<CoverImageInteractor> interactorProvider,
      Provider<CoverImageContract.View> viewProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CoverImagePresenter get() {
    // The interactor is resolved before the view, matching the constructor, which is the reverse
    // of the view-first order in ArticleReaderPresenter_Factory.
    return newInstance(interactorProvider.get(), viewProvider.get());
  }

  public static CoverImagePresenter_Factory create(
      Provider<CoverImageInteractor> interactorProvider,
      Provider<CoverImageContract.View> viewProvider) {
    return new CoverImagePresenter_Factory(interactorProvider, viewProvider);
  }

  /**
   * Each call makes a new presenter from the given values.
   */
  public static CoverImagePresenter newInstance(CoverImageInteractor interactor,
      CoverImageContract.View view) {
    return new CoverImagePresenter(interactor, view);
  }
}
