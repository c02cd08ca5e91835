/*
 * Makes HowToNavigatePresenter objects from a HowToNavigateContract.View and a
 * ReaderCustomizationInteractor, each drawn from its Provider on every get() call.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;

import javax.inject.Provider;

public final class HowToNavigatePresenter_Factory implements Provider<HowToNavigatePresenter> {
  private final Provider<HowToNavigateContract.View> viewProvider;

  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  public HowToNavigatePresenter_Factory(Provider<HowToNavigateContract.View> viewProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    this.viewProvider = viewProvider;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
  }

  @Override
  public HowToNavigatePresenter get() {
    // Both Providers are queried per call, so a second get() yields a new presenter whose view and
    // interactor may or may not be the same objects as before, depending on how they are scoped.
    return newInstance(viewProvider.get(), readerCustomizationInteractorProvider.get());
  }

  public static HowToNavigatePresenter_Factory create(
      Provider<HowToNavigateContract.View> viewProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider) {
    return new HowToNavigatePresenter_Factory(viewProvider, readerCustomizationInteractorProvider);
  }

  /**
   * Static, so a presenter can be built from values already resolved without creating a factory.
   */
  public static HowToNavigatePresenter newInstance(HowToNavigateContract.View view,
      ReaderCustomizationInteractor readerCustomizationInteractor) {
    return new HowToNavigatePresenter(view, readerCustomizationInteractor);
  }
}
