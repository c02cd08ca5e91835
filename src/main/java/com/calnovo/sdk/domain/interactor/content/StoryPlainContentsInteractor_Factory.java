/*
 * Builds StoryPlainContentsInteractor objects for dependency injection from four providers, one
 * per constructor argument. The constructor stores the providers. get() takes one value from each
 * provider and hands them to newInstance, which calls the interactor's constructor in the same
 * order. create wraps the providers statically, and newInstance lets code that already holds all
 * four dependencies build the interactor directly.
 */
package com.calnovo.sdk.domain.interactor.content;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

public final class StoryPlainContentsInteractor_Factory implements Provider<StoryPlainContentsInteractor> {
  private final Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  private final Provider<StoryViewInteractor> storyViewInteractorProvider;

  private final Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider;

  public StoryPlainContentsInteractor_Factory(
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider,
      Provider<StoryViewInteractor> storyViewInteractorProvider,
      Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider) {
    this.htmlCleanerInteractorProvider = htmlCleanerInteractorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.storyViewInteractorProvider = storyViewInteractorProvider;
    this.storyPlainContentsManagerProvider = storyPlainContentsManagerProvider;
  }

  @Override
  public StoryPlainContentsInteractor get() {
    // Each call asks every provider again, so whether the interactor shares its dependencies with
    // other objects depends on how those providers are scoped; the argument order here must match
    // newInstance.
    return newInstance(
        htmlCleanerInteractorProvider.get(),
        searchRepositoryProvider.get(),
        storyViewInteractorProvider.get(),
        storyPlainContentsManagerProvider.get());
  }

  /**
   * Unlike the factories with no dependencies, this returns a new factory on every call, because
   * each one must hold the given providers.
   */
  public static StoryPlainContentsInteractor_Factory create(
      Provider<HtmlCleanerInteractor> htmlCleanerInteractorProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider,
      Provider<StoryViewInteractor> storyViewInteractorProvider,
      Provider<StoryPlainContentsManager> storyPlainContentsManagerProvider) {
    return new StoryPlainContentsInteractor_Factory(
        htmlCleanerInteractorProvider,
        searchRepositoryProvider,
        storyViewInteractorProvider,
        storyPlainContentsManagerProvider);
  }

  public static StoryPlainContentsInteractor newInstance(
      HtmlCleanerInteractor htmlCleanerInteractor,
      ReaderSearchRepository searchRepository,
      StoryViewInteractor storyViewInteractor,
      StoryPlainContentsManager storyPlainContentsManager) {
    return new StoryPlainContentsInteractor(
        htmlCleanerInteractor,
        searchRepository,
        storyViewInteractor,
        storyPlainContentsManager);
  }
}
