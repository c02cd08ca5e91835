package com.calnovo.baseapplication.initialization.presentation.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calnovo.baseapplication.base.domain.EnvironmentInfo;
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.di.AndroidResourcesModule;
import com.calnovo.baseapplication.di.ApplicationModule;
import com.calnovo.baseapplication.di.GuestUserMigrationModule;
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection;
import com.calnovo.baseapplication.issue.domain.SharingRepositoryProvider;
import com.calnovo.baseapplication.library.domain.ArchiveInteractor;
import com.calnovo.baseapplication.purchases.domain.ThirdPartyLicensesRepository;
import com.calnovo.baseapplication.purchases.domain.TimeRepository;
import com.calnovo.baseapplication.user.di.SignInTypeSocialFactory;
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.di.ReaderModule;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.ArticleInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.ArticleRepository;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.HtmlRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;
import app.auth.gigya.Auth0AuthenticationServiceImpl;
import app.auth.gigya.AuthenticationServiceImpl;
import app.auth.gigya.CommerceServiceImpl;
import app.auth.gigya.EntitlementServiceImpl;
import app.auth.gigya.FulfillmentServiceImpl;
import app.auth.gigya.NewsstandsServiceImpl;
import app.userid.Auth0UserIdFormatter;
import app.userid.PassthroughUserIdFormatter;
import app.userid.RawUserIdFormatter;
import app.data.user.UserLocalDataSource;
import app.data.user.LibraryDatabaseRepository;
import app.data.user.CountryDatabaseRepository;
import app.network.api.AccountApi;
import app.network.api.PaymentApi;
import app.network.api.AccessApi;
import app.network.api.IssueSubscriptionsApi;
import app.network.api.CatalogApi;
import app.network.api.MinCoreVersionApi;
import app.network.api.ArchivedIssuesApi;
import app.reader.ReaderController;
import recommendation.RecommendationService;
import coroutine.CalnovoCoroutineDispatchers;
import initialization.ApplicationInitializer;
import config.ConfigurationRepository;
import configuration.RegionsRepository;
import errorlog.ErrorLogRepository;
import appinfo.AppInformationRepository;
import appdb.AppDatabaseHelper;
import analytics.ZinioAnalyticsRepository;
import app.config.ConfigurationModule;
import versionapi.VersionApiModule;
import java.util.Set;

import javax.inject.Provider;

// Dagger singleton component: creates the application-wide providers and exposes them through
// the component interface.
public final class SingletonComponentImpl extends SingletonComponentBase {
  private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;

  private Provider<ArchiveInteractor> archiveInteractorProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<Auth0AuthenticationServiceImpl> auth0AuthenticationServiceImplProvider;

  private Provider<Auth0UserIdFormatter> auth0RemoteIdFormatterProvider;

  private Provider<UserLocalDataSource> authenticationDatabaseRepositoryImplProvider;

  private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

  private Provider<AccountApi> bindAuthenticationRepositoryProvider;

  private Provider<PaymentApi> bindCommerceRepositoryProvider;

  private Provider<RegionsRepository> bindCountriesRepositoryProvider;

  private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

  private Provider<AccessApi> bindEntitlementRepositoryProvider;

  private Provider<IssueSubscriptionsApi> bindFulfillmentRepositoryProvider;

  private Provider<CatalogApi> bindNewsstandsRepositoryProvider;

  private Provider<ThirdPartyLicensesRepository> bindThirdPartyLicenseRepositoryProvider;

  private Provider<TimeRepository> bindTimesRepositoryProvider;

  private Provider<MinCoreVersionApi> bindVersionServiceProvider;

  private Provider<RecommendationService> bindYuspRepositoryProvider;

  private Provider<ZinioAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;

  private Provider<ReaderController> bindCalnovoReaderInitializationRepositoryProvider;

  private Provider<BookmarkNetworkRepository> bookmarkRepositoryProvider;

  private Provider<CommerceServiceImpl> commerceServiceImplProvider;

  private Provider<HomeServiceConnection> connectivityServiceConnectionProvider;

  private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;

  private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;

  private Provider<PassthroughUserIdFormatter> fhRemoteIdFormatterProvider;

  private Provider<FulfillmentServiceImpl> fulfillmentServiceImplProvider;

  private Provider<AppDatabaseHelper> getDatabaseHelper$app_releaseProvider;

  private Provider<DatabaseHelper> getDatabaseHelperProvider;

  private Provider<SdkContentProvider> getSdkContentProvider;

  private Provider<RawUserIdFormatter> gigyaRemoteIdFormatterProvider;

  private Provider<IssueRepository> issueRepositoryProvider;

  private Provider<NewsstandDatabaseConverter> newsstandDatabaseConverterProvider;

  private Provider<NewsstandsConverter> newsstandsConverterProvider;

  private Provider<LibraryDatabaseRepository> newsstandsDatabaseRepositoryImplProvider;

  private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;

  private Provider<CountryDatabaseRepository> projectConfigurationDatabaseRepositoryImplProvider;

  private Provider<AppInformationRepository> provideAppInformationRepositoryProvider;

  private Provider<Integer> provideApplicationId$app_releaseProvider;

  private Provider<ApplicationInitializer> provideApplicationPresenterProvider;

  private Provider<ArchivedIssuesApi> provideArchiveNetworkRepository$app_releaseProvider;

  private Provider<ArticleInteractor> provideArticleInteractorProvider;

  private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;

  private Provider<ConfigurationRepository> provideConfigurationRepository$configuration_releaseProvider;

  private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CalnovoCoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<Integer> provideDirectoryId$app_releaseProvider;

  private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;

  private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;

  private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;

  private Provider<EncryptedPreferences> provideEncryptedPreferences$reader_releaseProvider;

  private Provider<EnvironmentInfo> provideEnvironmentRepository$app_releaseProvider;

  private Provider<ErrorLogRepository> provideErrorLogRepository$app_releaseProvider;

  private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;

  private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

  private Provider<HtmlRepository> provideHtmlRepositoryProvider;

  private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

  private Provider<Resources> provideResourcesProvider;

  private void initialize(final AndroidResourcesModule androidResourcesModuleParam,
      final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
      final ApplicationModule applicationModuleParam,
      final ConfigurationModule configurationModuleParam,
      final GuestUserMigrationModule guestUserMigrationModuleParam,
      final ReaderModule readerModuleParam, final VersionApiModule versionAPIModuleParam) {
    // Each binding gets a SwitchingProvider2 whose id selects what it builds. The ids are not
    // sequential here because a provider must be assigned before any later binding that reads it.
    // Dependencies come first, so configuration (id 0) is assigned after resources (1) and remote
    // config (2).
    this.provideResourcesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 1));
    this.provideFirebaseRemoteConfig$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 2));
    this.provideConfigurationRepository$configuration_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 0));
    this.provideUserPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 7));
    this.provideContentResolverProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 8));
    this.provideUserManager$configuration_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 6));
    this.provideCalnovoSdkRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 10));
    this.provideReaderConfigurationRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 9));
    this.provideResourcesRepository$configuration_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 11));
    this.providesReflectionManager$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 12));
    this.provideSharingConfigurationRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 13));
    // Implementation and interface bindings share one SwitchingProvider2 instance. The impl field
    // stays unwrapped and only the bind* field is passed through dagger.internal.DoubleCheck.provider, so callers of the
    // interface all see the single wrapped provider.
    this.calnovoAnalyticsRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 14);
    this.bindCalnovoAnalyticsRepositoryProvider = dagger.internal.DoubleCheck.provider(calnovoAnalyticsRepositoryImplProvider);
    this.calnovoReaderInitializationRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 5);
    this.bindCalnovoReaderInitializationRepositoryProvider = dagger.internal.DoubleCheck.provider(calnovoReaderInitializationRepositoryImplProvider);
    this.provideCalnovoLoggerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 19));
    this.provideRetrofitAdapter$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 18));
    this.provideProjectId$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 20));
    this.provideApplicationId$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 21));
    this.provideDirectoryId$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 22));
    this.newsstandsServiceImplProvider = new SwitchingProvider2<>(singletonC, 17);
    this.bindNewsstandsRepositoryProvider = dagger.internal.DoubleCheck.provider(newsstandsServiceImplProvider);
    this.provideArchiveNetworkRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 16));
    this.getDatabaseHelper$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 24));
    this.newsstandDatabaseConverterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 25));
    this.newsstandsDatabaseRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 23));
    // archiveInteractorProvider is left unwrapped, unlike its neighbours, so each get() goes
    // straight to the switching provider without any caching that dagger.internal.DoubleCheck.provider adds to the others.
    this.archiveInteractorProvider = new SwitchingProvider2<>(singletonC, 15);
    this.provideSyncLibraryServiceRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 26));
    this.analyticsTrackerManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 27));
    this.provideCoroutineDispatchersProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 28));
    // The interactor (id 4) is assigned before the presenter (id 3) and the presenter binding is
    // built last in this group. This order matters because the presenter's provider field must
    // exist before provideApplicationPresenterProvider is created, and injectCalnovoApplication2
    // reads it.
    this.calnovoApplicationInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 4));
    this.calnovoApplicationPresenterImplProvider = new SwitchingProvider2<>(singletonC, 3);
    this.provideApplicationPresenterProvider = dagger.internal.DoubleCheck.provider(calnovoApplicationPresenterImplProvider);
    // The preferences, user repository, session manager, token updater and Retrofit adapter are
    // assigned in that order (ids 36 down to 32), ahead of issueRepositoryProvider (31). Each is
    // placed before the binding that follows it.
    this.providePreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 36));
    this.provideUserRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 35));
    this.provideSessionManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 34));
    this.provideTokenUpdaterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 33));
    this.provideRetrofitAdapterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 32));
    this.issueRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 31));
    this.providerConfigurationRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 38));
    this.provideDownloadIssueRequestFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 37));
    this.provideConnectivityRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 40));
    this.provideDownloaderLauncherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 41));
    this.provideDownloadServiceInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 39));
    this.provideEncryptedPreferences$reader_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 43));
    this.providePdfPasswordRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 42));
    // provideIssueReaderInteractorProvider (id 30) comes after the download and PDF password
    // providers (37 to 43). Reordering these assignments could leave a field still null when a
    // later line reads it.
    this.provideIssueReaderInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 30));
    this.articleRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 45));
    this.provideFileSystemRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 46));
    this.provideArticleInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 44));
    this.getDatabaseHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 49));
    this.databaseRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 48);
    this.bindDatabaseRepositoryProvider = dagger.internal.DoubleCheck.provider(databaseRepositoryImplProvider);
    this.provideHtmlRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 52));
    this.provideHtmlCleanerInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 51));
    this.provideSearchRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 50));
    this.getSdkContentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 47));
    this.provideCalnovoEngineProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 55));
    this.provideCalnovoPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 54));
    this.bookmarkRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 57));
    this.provideBookmarkInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 56));
    this.provideCalnovoContentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 53));
    this.provideSdkNavigatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 58));
    // The reader (id 29) is assigned only after everything from ids 30 to 58 that precedes it. It
    // is the value calnovoProReader() returns.
    this.provideCalnovoReaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 29));
    this.provideOauthApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 60));
    this.provideCalnovoAuthProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 59));
    this.projectConfigurationDatabaseRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 61));
    this.commerceServiceImplProvider = new SwitchingProvider2<>(singletonC, 62);
    this.bindCommerceRepositoryProvider = dagger.internal.DoubleCheck.provider(commerceServiceImplProvider);
    this.authenticationDatabaseRepositoryImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 63));
    this.regionsRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 64);
    this.bindCountriesRepositoryProvider = dagger.internal.DoubleCheck.provider(regionsRepositoryImplProvider);
    this.entitlementServiceImplProvider = new SwitchingProvider2<>(singletonC, 65);
    this.bindEntitlementRepositoryProvider = dagger.internal.DoubleCheck.provider(entitlementServiceImplProvider);
    this.fulfillmentServiceImplProvider = new SwitchingProvider2<>(singletonC, 66);
    this.bindFulfillmentRepositoryProvider = dagger.internal.DoubleCheck.provider(fulfillmentServiceImplProvider);
    this.yuspRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 67);
    this.bindYuspRepositoryProvider = dagger.internal.DoubleCheck.provider(yuspRepositoryImplProvider);
    this.connectivityServiceConnectionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 68));
    this.provideErrorLogRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 69));
    this.provideLauncherShortcutsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 70));
    this.provideContextProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 71));
    this.newsstandsConverterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 72));
    this.provideAppInformationRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 73));
    this.timeRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 74);
    this.bindTimesRepositoryProvider = dagger.internal.DoubleCheck.provider(timeRepositoryImplProvider);
    this.authenticationServiceImplProvider = new SwitchingProvider2<>(singletonC, 75);
    this.bindAuthenticationRepositoryProvider = dagger.internal.DoubleCheck.provider(authenticationServiceImplProvider);
    this.providesOwnerMigrationRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 76));
    this.thirdPartyLicenseRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 77);
    this.bindThirdPartyLicenseRepositoryProvider = dagger.internal.DoubleCheck.provider(thirdPartyLicenseRepositoryImplProvider);
    // The version API (79) is assigned before the version service impl (78) and its bind* wrapper.
    this.provideVersionAPIProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 79));
    this.versionServiceImplProvider = new SwitchingProvider2<>(singletonC, 78);
    this.bindVersionServiceProvider = dagger.internal.DoubleCheck.provider(versionServiceImplProvider);
    this.auth0RemoteIdFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 80));
    this.fhRemoteIdFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 81));
    this.gigyaRemoteIdFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 82));
    this.unknownRemoteIdFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 83));
    this.provideEnvironmentRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 84));
    // The Auth0 impl provider is created here, but its wrapped binding is completed in
    // initialize2. The split relies on initialize running first.
    this.auth0AuthenticationServiceImplProvider = new SwitchingProvider2<>(singletonC, 85);
  }

  /**
   * This continues initialize and must run after it. Its first line wraps
   * auth0AuthenticationServiceImplProvider, which initialize assigns at id 85. The module
   * parameters are accepted but never read in the shown body.
   */
  private void initialize2(final AndroidResourcesModule androidResourcesModuleParam,
      final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
      final ApplicationModule applicationModuleParam,
      final ConfigurationModule configurationModuleParam,
      final GuestUserMigrationModule guestUserMigrationModuleParam,
      final ReaderModule readerModuleParam, final VersionApiModule versionAPIModuleParam) {
    this.bindAuth0AuthenticationApiRepositoryProvider = dagger.internal.DoubleCheck.provider(auth0AuthenticationServiceImplProvider);
    this.provideFeaturedArticleInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 86));
    this.provideLanguageIdentifierManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 87));
    this.provideLibraryConfigurationRepository$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 88));
    // The notification manager compat (90) must be assigned before the push notification manager
    // (89), which comes next.
    this.provideNotificationManagerCompat$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 90));
    this.providePushNotificationManager$app_releaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 89));
    this.socialFacebookRepositoryImplProvider = new SwitchingProvider2<>(singletonC, 91);
    this.bindRepositoryProvider = dagger.internal.DoubleCheck.provider(socialFacebookRepositoryImplProvider);
    this.featuredArticlesServiceImplProvider = new SwitchingProvider2<>(singletonC, 92);
    this.provideArticlesRepositoryProvider = dagger.internal.DoubleCheck.provider(featuredArticlesServiceImplProvider);
    this.gigyaZenithAuthenticationServiceImplProvider = new SwitchingProvider2<>(singletonC, 93);
    this.bindGigyaZenithAuthenticationApiRepositoryProvider = dagger.internal.DoubleCheck.provider(gigyaZenithAuthenticationServiceImplProvider);
    // The downloader engine (95) is assigned before the downloader interactor (94).
    this.provideDownloaderEngineProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 95));
    this.provideDownloaderInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 94));
    this.provideDownloaderListenerInteractorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 96));
    this.provideNotificationRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider2<>(singletonC, 97));
  }

  /**
   * This sets the configuration repository first, then the application presenter, on an instance
   * it does not create. Both values come from the component's providers, and the same instance is
   * returned.
   */
  private CalnovoApplication injectCalnovoApplication2(CalnovoApplication instance) {
    CalnovoApplication_MembersInjector.injectConfigurationRepository(instance, provideConfigurationRepository$configuration_releaseProvider.get());
    CalnovoApplication_MembersInjector.injectApplicationPresenter(instance, provideApplicationPresenterProvider.get());
    return instance;
  }

  /**
   * This is the entry point for field injection into the application. It delegates to
   * injectCalnovoApplication2 and discards the instance that method returns.
   */
  @Override
  public void injectCalnovoApplication(CalnovoApplication calnovoApplication) {
    injectCalnovoApplication2(calnovoApplication);
  }

  /**
   * This always returns an empty immutable set. Consumers therefore never see a Boolean value from
   * this multibinding.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public CalnovoCoroutineDispatchers coroutineDispatchers() {
    return provideCoroutineDispatchersProvider.get();
  }

  @Override
  public CalnovoProEngine engineManager() {
    return provideCalnovoEngineProvider.get();
  }

  @Override
  public CalnovoProReader calnovoProReader() {
    return provideCalnovoReaderProvider.get();
  }

  @Override
  public CalnovoProAuth authManager() {
    return provideCalnovoAuthProvider.get();
  }

  @Override
  public CalnovoProPreferences preferencesManager() {
    return provideCalnovoPreferencesProvider.get();
  }

  @Override
  public CalnovoProContent contentManager() {
    return provideCalnovoContentProvider.get();
  }

  @Override
  public DatabaseRepository databaseRepository() {
    return bindDatabaseRepositoryProvider.get();
  }

  @Override
  public FileSystemRepository fileSystemRepository() {
    return provideFileSystemRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  /**
   * Each call returns a new builder bound to singletonC. Components built from it can share this
   * component's singleton providers.
   */
  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(singletonC);
  }

  /**
   * Each call returns a new retained-component builder. Like serviceComponentBuilder, it never
   * caches the builder.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(singletonC);
  }

  /**
   * This is rebuilt on every call from the application context module and is not held in any
   * provider field.
   */
  private String namedString() {
    return SignInTypeSocialFactory.provideSignInTypeSocial(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * A new SharingRepositoryProvider is constructed on every call. Its five arguments are read from
   * the current providers and the context module in the order the constructor takes them.
   */
  private SharingRepositoryProvider sharingRepositoryInteractor() {
    return new SharingRepositoryProvider(providesReflectionManager$app_releaseProvider.get(), provideConfigurationRepository$configuration_releaseProvider.get(), provideSharingConfigurationRepository$app_releaseProvider.get(), bindCalnovoAnalyticsRepositoryProvider.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The modules are stored in fields before initialize runs, and the order of the two init calls
   * is required. Provider fields are only created there, and initialize2 reads a field that
   * initialize sets.
   */
  private SingletonComponentImpl(AndroidResourcesModule androidResourcesModuleParam,
      dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam, ConfigurationModule configurationModuleParam,
      GuestUserMigrationModule guestUserMigrationModuleParam, ReaderModule readerModuleParam,
      VersionApiModule versionAPIModuleParam) {
    this.configurationModule = configurationModuleParam;
    this.androidResourcesModule = androidResourcesModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.applicationModule = applicationModuleParam;
    this.readerModule = readerModuleParam;
    this.guestUserMigrationModule = guestUserMigrationModuleParam;
    this.versionAPIModule = versionAPIModuleParam;
    // initialize must come before initialize2. Otherwise
    // bindAuth0AuthenticationApiRepositoryProvider would wrap a null
    // auth0AuthenticationServiceImplProvider.
    initialize(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
    initialize2(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
  }

  // Provider for one binding of the component, selected by its numeric id.
  private static final class SwitchingProvider2<T> implements Provider<T> {
    private final SingletonComponentImpl singletonC;

    private final int id;

    SwitchingProvider2(SingletonComponentImpl singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

  }
}
