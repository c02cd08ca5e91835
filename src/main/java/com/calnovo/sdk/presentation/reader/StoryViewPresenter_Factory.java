/*
 * Builds StoryViewPresenter objects for the injection graph from five providers: view, interactor,
 * navigator, file-system repository and coroutine dispatchers. The constructor and the static
 * create only store the providers and never call them. get resolves all five in that fixed order
 * and hands the values to newInstance. newInstance calls the presenter constructor, so callers
 * that already hold the five dependencies can build a presenter without any providers.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import coroutine.CalnovoCoroutineDispatchers;

import javax.inject.Provider;

public final class StoryViewPresenter_Factory implements Provider<StoryViewPresenter> {
  private final Provider<StoryViewContract.View> viewProvider;

  private final Provider<StoryViewInteractor> interactorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider;

  public StoryViewPresenter_Factory(Provider<StoryViewContract.View> viewProvider,
      Provider<StoryViewInteractor> interactorProvider, Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.calnovoCoroutineDispatchersProvider = calnovoCoroutineDispatchersProvider;
  }

  @Override
  public StoryViewPresenter get() {
    // Each call asks every provider again and returns a new presenter. Whether two presenters
    // share a view or an interactor depends on how those providers scope their values, because
    // this factory caches nothing.
    return newInstance(viewProvider.get(), interactorProvider.get(), sdkNavigatorProvider.get(), fileSystemRepositoryProvider.get(), calnovoCoroutineDispatchersProvider.get());
  }

  public static StoryViewPresenter_Factory create(
      Provider<StoryViewContract.View> viewProvider,
      Provider<StoryViewInteractor> interactorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoCoroutineDispatchers> calnovoCoroutineDispatchersProvider) {
    // Does the same as the public constructor. The providers are stored and not yet invoked.
    return new StoryViewPresenter_Factory(viewProvider, interactorProvider, sdkNavigatorProvider, fileSystemRepositoryProvider, calnovoCoroutineDispatchersProvider);
  }

  public static StoryViewPresenter newInstance(StoryViewContract.View view,
      StoryViewInteractor interactor, SdkNavigator sdkNavigator,
      FileSystemRepository fileSystemRepository, CalnovoCoroutineDispatchers calnovoCoroutineDispatchers) {
    return new StoryViewPresenter(view, interactor, sdkNavigator, fileSystemRepository, calnovoCoroutineDispatchers);
  }
}
