/*
 * Builds HtmlReaderPresenter objects from twelve dependencies held as Providers. get() resolves
 * eleven of them, left to right in constructor order, and hands them with the IssueInformation
 * Provider itself to newInstance, which calls the constructor. Because IssueInformation stays a
 * Provider, the presenter chooses when, and how often, to obtain it, while every other dependency
 * is fixed at construction. create() and the constructor only store the Providers and resolve
 * nothing.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import analytics4.AnalyticsTracker;

import coroutine.CalnovoCoroutineDispatchers;

import javax.inject.Provider;

public final class HtmlReaderPresenter_Factory implements Provider<HtmlReaderPresenter> {
  /**
   * Carried as a Provider all the way into the presenter, unlike every other field here, so its
   * value is not read when the presenter is made.
   */
  private final Provider<IssueInformation> issueInformationProvider;

  private final Provider<HtmlReaderContract.View> viewProvider;

  private final Provider<HtmlReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  /**
   * Supplies the CalnovoProEngine that the presenter receives as engineManager.
   */
  private final Provider<CalnovoProEngine> engineManagerProvider;

  /**
   * Boxed Boolean that newInstance takes as a boolean; a null from this Provider would throw
   * NullPointerException inside get() during unboxing.
   */
  private final Provider<Boolean> hasThankYouPageProvider;

  /**
   * Boxed Integer unboxed to int the same way, so it too must not yield null; a binding that
   * returns 42, for example, gives the presenter storyId 42.
   */
  private final Provider<Integer> storyIdProvider;

  /**
   * Supplies the AnalyticsTracker that the presenter receives as calnovoAnalyticsRepository.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StoryViewItemCreator> storyViewItemCreatorProvider;

  private final Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider;

  public HtmlReaderPresenter_Factory(Provider<IssueInformation> issueInformationProvider,
      Provider<HtmlReaderContract.View> viewProvider,
      Provider<HtmlReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider, Provider<Boolean> hasThankYouPageProvider,
      Provider<Integer> storyIdProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryViewItemCreator> storyViewItemCreatorProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    this.issueInformationProvider = issueInformationProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.hasThankYouPageProvider = hasThankYouPageProvider;
    this.storyIdProvider = storyIdProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.storyViewItemCreatorProvider = storyViewItemCreatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public HtmlReaderPresenter get() {
    // Arguments are evaluated left to right, so a Provider that throws stops the call before the
    // later Providers are asked and no presenter is built.
    return newInstance(issueInformationProvider, viewProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), sdkNavigatorProvider.get(), engineManagerProvider.get(), hasThankYouPageProvider.get(), storyIdProvider.get(), calnovoAnalyticsRepositoryProvider.get(), userRepositoryProvider.get(), storyViewItemCreatorProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Stores the Providers only; nothing is resolved until get() is called.
   */
  public static HtmlReaderPresenter_Factory create(
      Provider<IssueInformation> issueInformationProvider,
      Provider<HtmlReaderContract.View> viewProvider,
      Provider<HtmlReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<Boolean> hasThankYouPageProvider, Provider<Integer> storyIdProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StoryViewItemCreator> storyViewItemCreatorProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    return new HtmlReaderPresenter_Factory(issueInformationProvider, viewProvider, interactorProvider, bookmarkInteractorProvider, sdkNavigatorProvider, engineManagerProvider, hasThankYouPageProvider, storyIdProvider, calnovoAnalyticsRepositoryProvider, userRepositoryProvider, storyViewItemCreatorProvider, coroutineDispatchersProvider);
  }

  /**
   * Takes IssueInformation as a Provider but the flag and story id as primitives, so callers
   * passing values directly cannot pass null for those two.
   */
  public static HtmlReaderPresenter newInstance(Provider<IssueInformation> issueInformationProvider,
      HtmlReaderContract.View view, HtmlReaderInteractor interactor,
      BookmarkInteractor bookmarkInteractor, SdkNavigator sdkNavigator, CalnovoProEngine engineManager,
      boolean hasThankYouPage, int storyId, AnalyticsTracker calnovoAnalyticsRepository,
      UserRepository userRepository, StoryViewItemCreator storyViewItemCreator,
      CalnovoCoroutineDispatchers coroutineDispatchers) {
    return new HtmlReaderPresenter(issueInformationProvider, view, interactor, bookmarkInteractor, sdkNavigator, engineManager, hasThankYouPage, storyId, calnovoAnalyticsRepository, userRepository, storyViewItemCreator, coroutineDispatchers);
  }
}
