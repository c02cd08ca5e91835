/*
 * Builds StoryAdViewPresenter objects from a StoryAdViewInteractor, a StoryAdViewContract.View and
 * CalnovoCoroutineDispatchers, resolving the three Providers on each get() call in that order and
 * passing them to the constructor through newInstance.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import javax.inject.Provider;

import coroutine.CalnovoCoroutineDispatchers;

public final class StoryAdViewPresenter_Factory implements Provider<StoryAdViewPresenter> {
  private final Provider<StoryAdViewInteractor> interactorProvider;

  private final Provider<StoryAdViewContract.View> viewProvider;

  /**
   * Supplies the dispatchers that the presenter receives as calnovoCoroutineDispatchers.
   */
  private final Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  public StoryAdViewPresenter_Factory(Provider<StoryAdViewInteractor> interactorProvider,
      Provider<StoryAdViewContract.View> viewProvider,
      Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public StoryAdViewPresenter get() {
    // The interactor precedes the view here, as in CoverImagePresenter_Factory, and a new
    // presenter is built per call from freshly requested values.
    return newInstance(interactorProvider.get(), viewProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }

  public static StoryAdViewPresenter_Factory create(
      Provider<StoryAdViewInteractor> interactorProvider,
      Provider<StoryAdViewContract.View> viewProvider,
      Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new StoryAdViewPresenter_Factory(interactorProvider, viewProvider, calnovoCoroutineDispatchersProvider);
  }

  /**
   * Static route for callers holding the three resolved values; it adds no checks before the
   * constructor.
   */
  public static StoryAdViewPresenter newInstance(StoryAdViewInteractor interactor,
      StoryAdViewContract.View view, CalnovoCoroutineDispatchers calnovoCoroutineDispatchers) {
    return new StoryAdViewPresenter(interactor, view, calnovoCoroutineDispatchers);
  }
}
