/*
 * Builds PdfReaderPresenterImpl objects from ten dependencies held as Providers. get() resolves
 * nine of them in constructor order and passes the IssueInformation Provider through unresolved,
 * so the presenter reads issue data when it chooses rather than at construction. create() and the
 * constructor only store the Providers; each get() call builds a new presenter and asks every
 * other Provider again.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import analytics4.AnalyticsTracker;

import coroutine.CalnovoCoroutineDispatchers;

import javax.inject.Provider;

public final class PdfReaderPresenterImpl_Factory implements Provider<PdfReaderPresenterImpl> {
  /**
   * Passed on as a Provider rather than a value, the only dependency here that the presenter
   * receives unresolved.
   */
  private final Provider<IssueInformation> issueInformationProvider;

  private final Provider<PdfReaderContract.View> viewProvider;

  private final Provider<PdfReaderInteractor> interactorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * Compared with HtmlReaderPresenter_Factory, this factory adds a ReaderCustomizationInteractor
   * and has no thank-you flag, story id or StoryViewItemCreator.
   */
  private final Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  /**
   * Supplies the CalnovoProEngine that the presenter receives as engineManager.
   */
  private final Provider<CalnovoProEngine> engineManagerProvider;

  /**
   * UserRepository precedes AnalyticsTracker in this constructor, the reverse of
   * HtmlReaderPresenter_Factory; the differing types make a swapped call fail to compile rather
   * than misbehave.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<CalnovoCoroutineDispatchers> coroutineDispatcherProvider;

  public PdfReaderPresenterImpl_Factory(Provider<IssueInformation> issueInformationProvider,
      Provider<PdfReaderContract.View> viewProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatcherProvider) {
    this.issueInformationProvider = issueInformationProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.readerCustomizationInteractorProvider = readerCustomizationInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public PdfReaderPresenterImpl get() {
    // No boxed primitives are unboxed here, so unlike the HTML reader factory a null from any
    // Provider reaches the constructor as null instead of throwing in get().
    return newInstance(issueInformationProvider, viewProvider.get(), interactorProvider.get(), bookmarkInteractorProvider.get(), readerCustomizationInteractorProvider.get(), sdkNavigatorProvider.get(), engineManagerProvider.get(), userRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get().
   */
  public static PdfReaderPresenterImpl_Factory create(
      Provider<IssueInformation> issueInformationProvider,
      Provider<PdfReaderContract.View> viewProvider,
      Provider<PdfReaderInteractor> interactorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCustomizationInteractor> readerCustomizationInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<CalnovoProEngine> engineManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatcherProvider) {
    return new PdfReaderPresenterImpl_Factory(issueInformationProvider, viewProvider, interactorProvider, bookmarkInteractorProvider, readerCustomizationInteractorProvider, sdkNavigatorProvider, engineManagerProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Static form for callers that already hold the nine resolved values and the IssueInformation
   * Provider.
   */
  public static PdfReaderPresenterImpl newInstance(
      Provider<IssueInformation> issueInformationProvider, PdfReaderContract.View view,
      PdfReaderInteractor interactor, BookmarkInteractor bookmarkInteractor,
      ReaderCustomizationInteractor readerCustomizationInteractor, SdkNavigator sdkNavigator,
      CalnovoProEngine engineManager, UserRepository userRepository,
      AnalyticsTracker calnovoAnalyticsRepository, CalnovoCoroutineDispatchers coroutineDispatcher) {
    return new PdfReaderPresenterImpl(issueInformationProvider, view, interactor, bookmarkInteractor, readerCustomizationInteractor, sdkNavigator, engineManager, userRepository, calnovoAnalyticsRepository, coroutineDispatcher);
  }
}
