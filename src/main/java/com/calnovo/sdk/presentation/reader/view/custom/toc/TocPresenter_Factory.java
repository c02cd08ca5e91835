/*
 * Builds TocPresenter objects from four providers: the view, the TocInteractor, the TocMapper and
 * the coroutine dispatchers. get() takes one value from each provider and hands them to
 * newInstance, which calls the constructor. create is a static shortcut for the constructor.
 * Nothing here caches a presenter, so every get() builds a new one.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc;

import com.calnovo.sdk.presentation.reader.view.TocContract;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper;

import javax.inject.Provider;

import coroutine.CalnovoCoroutineDispatchers;

public final class TocPresenter_Factory implements Provider {
  private final Provider<TocContract.View> viewProvider;

  private final Provider<TocInteractor> tocInteractorProvider;

  private final Provider<TocMapper> mapperProvider;

  private final Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider;

  public TocPresenter_Factory(Provider<TocContract.View> viewProvider,
      Provider<TocInteractor> tocInteractorProvider, Provider<TocMapper> mapperProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    this.viewProvider = viewProvider;
    this.tocInteractorProvider = tocInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public TocPresenter get() {
    // Java evaluates arguments left to right, so if a provider throws, the providers after it are
    // never asked and no presenter is built.
    return newInstance(viewProvider.get(), tocInteractorProvider.get(), mapperProvider.get(), coroutineDispatchersProvider.get());
  }

  public static TocPresenter_Factory create(Provider<TocContract.View> viewProvider,
      Provider<TocInteractor> tocInteractorProvider, Provider<TocMapper> mapperProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    return new TocPresenter_Factory(viewProvider, tocInteractorProvider, mapperProvider, coroutineDispatchersProvider);
  }

  /**
   * Exposed separately so a caller that already holds all four dependencies can build a presenter
   * without going through providers.
   */
  public static TocPresenter newInstance(TocContract.View view, TocInteractor tocInteractor,
      TocMapper mapper, CalnovoCoroutineDispatchers coroutineDispatchers) {
    return new TocPresenter(view, tocInteractor, mapper, coroutineDispatchers);
  }
}
