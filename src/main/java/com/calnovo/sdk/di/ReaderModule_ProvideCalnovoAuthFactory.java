/*
 * Supplies a CalnovoProAuth on demand by resolving its seven inputs and handing them to
 * ReaderModule.provideCalnovoAuth. The constructor and create only store the module and the
 * providers, so no dependency is looked up until get() runs. get() then defers to the static
 * provideCalnovoAuth, which callers already holding the values can also use directly. The factory
 * keeps no instance of its own, so two get() calls resolve every provider twice and call the
 * module twice. ReaderModule also has its own provider methods for three of the inputs:
 * TokenManager, OauthApi and UserRepository.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.data.webservice.api.OauthApi;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;

import analytics4.AnalyticsTracker;

import coroutine.CalnovoCoroutineDispatchers;

import javax.inject.Provider;

import dagger.internal.Preconditions;
/**
 * Provider that builds CalnovoProAuth from seven dependencies: token manager, OAuth API, user
 * repository, download service, analytics tracker, bookmark interactor and coroutine dispatchers.
 */
public final class ReaderModule_ProvideCalnovoAuthFactory implements Provider<CalnovoProAuth> {
  /**
   * Module whose provideCalnovoAuth does the actual construction; this one reference serves every
   * get() call.
   */
  private final ReaderModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  /**
   * Supplies the AnalyticsTracker that provideCalnovoAuth receives as its analyticsTracker
   * argument, under this field name.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores the references and calls none of the providers, so building the factory triggers
   * no lookups.
   */
  public ReaderModule_ProvideCalnovoAuthFactory(ReaderModule module,
      Provider<TokenManager> tokenManagerProvider, Provider<OauthApi> oauthApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.oauthApiProvider = oauthApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public CalnovoProAuth get() {
    // All seven providers are resolved on each call, in constructor order, before the module runs.
    // One failing lookup means no CalnovoProAuth is built and the later providers are never asked.
    return provideCalnovoAuth(module, tokenManagerProvider.get(), oauthApiProvider.get(), userRepositoryProvider.get(), downloadServiceInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), bookmarkInteractorProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight arguments in the same order. All
   * seven provider types differ, so passing two providers in swapped positions fails at compile
   * time.
   */
  public static ReaderModule_ProvideCalnovoAuthFactory create(ReaderModule module,
      Provider<TokenManager> tokenManagerProvider, Provider<OauthApi> oauthApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CalnovoCoroutineDispatchers> coroutineDispatchersProvider) {
    return new ReaderModule_ProvideCalnovoAuthFactory(module, tokenManagerProvider, oauthApiProvider, userRepositoryProvider, downloadServiceInteractorProvider, calnovoAnalyticsRepositoryProvider, bookmarkInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Lets a caller that already holds resolved values skip the providers. If the module returns
   * null, Preconditions.checkNotNullFromProvides throws NullPointerException instead of passing
   * the null on.
   */
  public static CalnovoProAuth provideCalnovoAuth(ReaderModule instance, TokenManager tokenManager,
      OauthApi oauthApi, UserRepository userRepository,
      DownloadServiceInteractor downloadServiceInteractor, AnalyticsTracker analyticsTracker,
      BookmarkInteractor bookmarkInteractor, CalnovoCoroutineDispatchers coroutineDispatchers) {
    // The module's CalnovoProAuth passes through c_2.d before it is returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoAuth(tokenManager, oauthApi, userRepository, downloadServiceInteractor, analyticsTracker, bookmarkInteractor, coroutineDispatchers));
  }
}
