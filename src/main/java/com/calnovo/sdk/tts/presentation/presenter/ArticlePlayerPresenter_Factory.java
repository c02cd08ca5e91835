/*
 * Assembles an ArticlePlayerPresenter from six dependencies: the player view, the text-to-speech
 * interactor, coroutine dispatchers, a resource manager, the story plain-contents interactor and
 * the user repository. Each is held as a Provider and resolved only when get() runs, so building
 * the factory touches none of them. get() pulls one instance from each provider and hands them to
 * newInstance, which calls the presenter constructor, while create() is the static way to wrap the
 * providers. Nothing is cached, so each get() yields a new presenter.
 */
package com.calnovo.sdk.tts.presentation.presenter;

import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;

import javax.inject.Provider;

import coroutine.CalnovoCoroutineDispatchers;

public final class ArticlePlayerPresenter_Factory implements Provider {
  private final Provider<ArticlePlayerContract.View> viewProvider;

  private final Provider<TTSInteractor> ttsInteractorProvider;

  private final Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<ArticlePlayerResourceManager> resourceManagerProvider;

  private final Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Parameter order here, in create() and in newInstance matches the presenter constructor; values
   * pass by position, so adding or moving a dependency means changing all three plus get()
   * together.
   */
  public ArticlePlayerPresenter_Factory(Provider<ArticlePlayerContract.View> viewProvider,
      Provider<TTSInteractor> ttsInteractorProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ArticlePlayerResourceManager> resourceManagerProvider,
      Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.ttsInteractorProvider = ttsInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.storyPlainContentsInteractorProvider = storyPlainContentsInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ArticlePlayerPresenter get() {
    // Each provider is resolved once per call, left to right, so providers that create new objects
    // give every presenter its own instances.
    return newInstance(viewProvider.get(), ttsInteractorProvider.get(), coroutineDispatchersProvider.get(), resourceManagerProvider.get(), storyPlainContentsInteractorProvider.get(), userRepositoryProvider.get());
  }

  public static ArticlePlayerPresenter_Factory create(
      Provider<ArticlePlayerContract.View> viewProvider,
      Provider<TTSInteractor> ttsInteractorProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<ArticlePlayerResourceManager> resourceManagerProvider,
      Provider<StoryPlainContentsInteractor> storyPlainContentsInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ArticlePlayerPresenter_Factory(viewProvider, ttsInteractorProvider, coroutineDispatchersProvider, resourceManagerProvider, storyPlainContentsInteractorProvider, userRepositoryProvider);
  }

  public static ArticlePlayerPresenter newInstance(ArticlePlayerContract.View view,
      TTSInteractor ttsInteractor, CalnovoCoroutineDispatchers coroutineDispatchers,
      ArticlePlayerResourceManager resourceManager,
      StoryPlainContentsInteractor storyPlainContentsInteractor, UserRepository userRepository) {
    return new ArticlePlayerPresenter(view, ttsInteractor, coroutineDispatchers, resourceManager, storyPlainContentsInteractor, userRepository);
  }
}
