/*
 * Creates ThankYouForReadingPresenter objects for the injection graph from four providers: view,
 * interactor, preferences and coroutine dispatchers. The constructor and the static create only
 * store the providers. get resolves each provider in that order and passes the values to
 * newInstance, which calls the presenter constructor with them in the same positions.
 */
package com.calnovo.sdk.presentation.reader.view;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;

import coroutine.CalnovoCoroutineDispatchers;

import javax.inject.Provider;

public final class ThankYouForReadingPresenter_Factory implements Provider<ThankYouForReadingPresenter> {
  private final Provider<ThankYouForReadingContract.View> viewProvider;

  private final Provider<ThankYouForReadingInteractor> interactorProvider;

  private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;

  private final Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  public ThankYouForReadingPresenter_Factory(
      Provider<ThankYouForReadingContract.View> viewProvider,
      Provider<ThankYouForReadingInteractor> interactorProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
      Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public ThankYouForReadingPresenter get() {
    // Every call resolves all four providers afresh and returns a new presenter. Any sharing of
    // dependencies between presenters comes from the providers' own scoping.
    return newInstance(viewProvider.get(), interactorProvider.get(), calnovoProPreferencesProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }

  public static ThankYouForReadingPresenter_Factory create(
      Provider<ThankYouForReadingContract.View> viewProvider,
      Provider<ThankYouForReadingInteractor> interactorProvider,
      Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
      Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    return new ThankYouForReadingPresenter_Factory(viewProvider, interactorProvider, calnovoProPreferencesProvider, calnovoCoroutineDispatchersProvider);
  }

  public static ThankYouForReadingPresenter newInstance(ThankYouForReadingContract.View view,
      ThankYouForReadingInteractor interactor, CalnovoProPreferences calnovoProPreferences,
      CalnovoCoroutineDispatchers calnovoCoroutineDispatchers) {
    // The argument order must match the presenter constructor's parameter order. Here the compiler
    // catches a swap because all four parameter types differ.
    return new ThankYouForReadingPresenter(view, interactor, calnovoProPreferences, calnovoCoroutineDispatchers);
  }
}
