package com.calnovo.baseapplication.initialization.presentation.view;

import appcontext.ApplicationContextModule_GetContextFactory;
import com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.di.AppInformationRepositoryFactory;
import com.calnovo.baseapplication.di.ArchiveNetworkRepositoryFactory;
import com.calnovo.baseapplication.di.ContentOwnerMigrationRepositoryFactory;
import com.calnovo.baseapplication.di.ContentResolverFactory;
import com.calnovo.baseapplication.di.ContextFactory;
import com.calnovo.baseapplication.di.DatabaseHelperFactory;
import com.calnovo.baseapplication.di.EnvironmentRepositoryFactory;
import com.calnovo.baseapplication.di.ErrorLogRepositoryFactory;
import com.calnovo.baseapplication.di.FirebaseRemoteConfigFactory;
import com.calnovo.baseapplication.di.LauncherShortcutsRepositoryFactory;
import com.calnovo.baseapplication.di.LibraryConfigurationRepositoryFactory;
import com.calnovo.baseapplication.di.NotificationManagerCompatFactory;
import com.calnovo.baseapplication.di.PushNotificationManagerFactory;
import com.calnovo.baseapplication.di.ReaderConfigurationRepositoryFactory;
import com.calnovo.baseapplication.di.ReflectionManagerFactory;
import com.calnovo.baseapplication.di.ResourcesFactory;
import com.calnovo.baseapplication.di.RetrofitAdapterFactory;
import com.calnovo.baseapplication.di.SharingConfigurationRepositoryFactory;
import com.calnovo.baseapplication.di.SyncLibraryServiceRepositoryFactory;
import com.calnovo.baseapplication.di.UserPreferencesFactory;
import com.calnovo.baseapplication.di.CalnovoSdkRepositoryFactory;
import com.calnovo.baseapplication.home.domain.service.HomeServiceConnection;
import com.calnovo.baseapplication.initialization.data.repository.ReaderSdkRepository;
import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.baseapplication.library.domain.ArchiveInteractor;
import com.calnovo.baseapplication.user.data.FacebookSession;
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.di.ReaderModule_ArticleRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_GetDatabaseHelperFactory;
import com.calnovo.sdk.di.ReaderModule_GetSdkContentProviderFactory;
import com.calnovo.sdk.di.ReaderModule_IssueRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideApiConfigurationFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideArticleInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideBookmarkInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideConfigurationFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideConnectivityRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderEngineFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideFeaturedArticleInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideFileSystemRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideHtmlRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideLanguageIdentifierManagerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideOauthApiFactory;
import com.calnovo.sdk.di.ReaderModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvidePreferencesFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSdkNavigatorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSearchRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSessionManagerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideTokenUpdaterFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoContentFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoLoggerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoReaderFactory;
import com.calnovo.sdk.di.ReaderModule_ProviderConfigurationRepositoryFactory;
import configuration.ConfigurationModule_ProvideConfigurationRepository$configuration_releaseFactory;
import configuration.ResourcesConfigurationProvider_ProvideResourcesRepositoryFactory;
import configuration.UserConfigurationProvider_ProvideUserManagerFactory;
import initialization.ApplicationInitializerImpl;
import licenses.ThirdPartyLicenseRepositoryImpl;
import app.data.user.CountryDatabaseRepository;
import app.data.user.LibraryDatabaseRepository;
import app.data.user.UserLocalDataSource;
import providers.ProviderUtils;
import calendar.PurchaseDateProvider;
import app.recommendation2.RecommendationRepository;
import app.settings.ResourceRegionData;
import analytics3.AnalyticsTracker;
import app.userid.Auth0UserIdFormatter;
import app.userid.PassthroughUserIdFormatter;
import app.userid.PlainUserIdFormatter;
import app.userid.RawUserIdFormatter;
import version.VersionServiceImpl;
import versionapi.VersionApiModule_ProvideVersionApiFactory;
import app.auth.gigya.Auth0AuthenticationServiceImpl;
import app.auth.gigya.AuthenticationServiceImpl;
import app.auth.gigya.CommerceServiceImpl;
import app.auth.gigya.EntitlementServiceImpl;
import app.auth.gigya.FeaturedArticlesServiceImpl;
import app.auth.gigya.FulfillmentServiceImpl;
import app.auth.gigya.GigyaZenithAuthenticationServiceImpl;
import app.auth.gigya.NewsstandsServiceImpl;

import javax.inject.Provider;

public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Self-reference that is handed to each provider, so branches can reach sibling providers and
   * modules of this same component instance.
   */
  private final SingletonComponentImpl singletonC = this;

  /**
   * Provider that serves many bindings from one class. The id picks the switch branch and stays
   * fixed for the provider's lifetime. Only ids 0 through 97 have a branch; any other id fails on
   * the first get(). Adding a binding means adding a case and handing the new id to the provider
   * that is built for it.
   */
  private static final class SwitchingProvider2<T> implements Provider<T> {
    private final SingletonComponentImpl singletonC;

    private final int id;

    /**
     * The component is captured rather than its individual fields. Dependencies are therefore
     * looked up only when get() runs, so providers can be created in any order before first use.
     */
    SwitchingProvider2(SingletonComponentImpl singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * The cast to T is unchecked. The id must match the type the caller expects. A mismatch does
     * not fail here; it surfaces as a ClassCastException where the caller first uses the value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Every call runs the chosen branch again and returns a freshly built or freshly fetched
      // object. Nothing is cached here. Whether a type ends up shared depends only on how the
      // singletonC field that wraps this provider treats it.
      switch (id) {
        case 0:
        // Resolves resources (case 1) and remote config (case 2) through their field providers
        // before the module builds the repository. Many later branches (6, 9, 27, 88) read this
        // repository through its own field.
        return (T) ConfigurationModule_ProvideConfigurationRepository$configuration_releaseFactory.provideConfigurationRepository$configuration_release(singletonC.configurationModule, singletonC.provideResourcesProvider.get(), singletonC.provideFirebaseRemoteConfig$app_releaseProvider.get());

        case 1: // android.content.res.Resources 
        return (T) ResourcesFactory.provideResources(singletonC.androidResourcesModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 2: // com.google.firebase.remoteconfig.FirebaseRemoteConfig 
        return (T) FirebaseRemoteConfigFactory.provideFirebaseRemoteConfig$app_release(singletonC.applicationModule);

        case 3:
        return (T) new ApplicationInitializerImpl(singletonC.calnovoApplicationInteractorProvider.get());

        case 4: // com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor 
        // The archive interactor is passed through ProviderUtils.lazy, so it is not built when
        // this interactor is. Resolving it eagerly would pull in the archive chain (cases 15, 16
        // and 17 with their network, database and analytics dependencies) at construction.
        // sharingRepositoryInteractor() is a method call, not a provider, so it runs on every
        // get().
        return (T) new CalnovoApplicationInteractor(singletonC.bindCalnovoReaderInitializationRepositoryProvider.get(), singletonC.provideUserManager$configuration_releaseProvider.get(), ProviderUtils.lazy(singletonC.archiveInteractorProvider), singletonC.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonC.analyticsTrackerManagerProvider.get(), singletonC.sharingRepositoryInteractor(), singletonC.provideCoroutineDispatchersProvider.get());

        case 5: // com.calnovo.baseapplication.initialization.data.repository.ReaderSdkRepository 
        // provideFirebaseNaturalLanguage() is called on the module directly each time this branch
        // runs, not through a provider. Case 87 makes its own separate call.
        return (T) new ReaderSdkRepository(ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule), singletonC.provideUserManager$configuration_releaseProvider.get(), singletonC.provideReaderConfigurationRepository$app_releaseProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideResourcesRepository$configuration_releaseProvider.get(), singletonC.sharingRepositoryInteractor(), singletonC.readerModule.provideFirebaseNaturalLanguage());

        case 6:
        // The user manager is built from the app preferences, the configuration repository and the
        // content resolver. Cases 4, 5, 15, 27 and 67 all read it through the same field.
        return (T) UserConfigurationProvider_ProvideUserManagerFactory.provideUserManager(singletonC.configurationModule, singletonC.provideUserPreferencesProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideContentResolverProvider.get());

        case 7: // android.content.SharedPreferences 
        // This is the app-side SharedPreferences from the resources module. Case 36 supplies a
        // different SharedPreferences from the reader module. The two are reached through
        // different fields and must not be swapped.
        return (T) UserPreferencesFactory.provideUserPreferences(singletonC.androidResourcesModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 8: // android.content.ContentResolver 
        return (T) ContentResolverFactory.provideContentResolver(singletonC.androidResourcesModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 9:
        // The reader configuration repository takes the SDK repository from case 10 along with the
        // shared configuration, resolver and app preferences.
        return (T) ReaderConfigurationRepositoryFactory.provideReaderConfigurationRepository$app_release(singletonC.applicationModule, singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.provideContentResolverProvider.get(), singletonC.provideUserPreferencesProvider.get(), singletonC.provideCalnovoSdkRepository$app_releaseProvider.get());

        case 10:
        return (T) CalnovoSdkRepositoryFactory.provideCalnovoSdkRepository$app_release(singletonC.applicationModule);

        case 11:
        return (T) ResourcesConfigurationProvider_ProvideResourcesRepositoryFactory.provideResourcesRepository(singletonC.configurationModule, singletonC.provideResourcesProvider.get());

        case 12:
        return (T) ReflectionManagerFactory.providesReflectionManager$app_release(singletonC.applicationModule);

        case 13:
        return (T) SharingConfigurationRepositoryFactory.provideSharingConfigurationRepository$app_release(singletonC.applicationModule, singletonC.provideUserPreferencesProvider.get());

        case 14:
        return (T) new AnalyticsTracker(ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 15: // com.calnovo.baseapplication.library.domain.ArchiveInteractor 
        // The archive interactor joins the network repository (16), the newsstands database
        // repository, analytics and the user manager. This whole set is what the lazy wrapper in
        // case 4 postpones.
        return (T) new ArchiveInteractor(singletonC.provideArchiveNetworkRepository$app_releaseProvider.get(), singletonC.newsstandsDatabaseRepositoryImplProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideUserManager$configuration_releaseProvider.get());

        case 16:
        return (T) ArchiveNetworkRepositoryFactory.provideArchiveNetworkRepository$app_release(singletonC.applicationModule, singletonC.bindNewsstandsRepositoryProvider.get());

        case 17:
        return (T) new NewsstandsServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideProjectId$app_releaseProvider.get(), singletonC.provideApplicationId$app_releaseProvider.get(), singletonC.provideDirectoryId$app_releaseProvider.get());

        case 18:
        // App-side retrofit adapter, used by the service implementations in cases 17, 62, 65, 66,
        // 75, 85 and 93. The reader adapter in case 32 is a separate binding.
        return (T) RetrofitAdapterFactory.provideRetrofitAdapter$app_release(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule), singletonC.provideCalnovoLoggerProvider.get());

        case 19:
        // provideApiConfiguration is a direct module call, not a field provider. Each branch that
        // needs it (19, 31, 32, 34, 49) triggers its own call.
        return (T) ReaderModule_ProvideCalnovoLoggerFactory.provideCalnovoLogger(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 20: // java.lang.Integer
        // The module returns an int. valueOf boxes it because T must be a reference type. The
        // context is read again on every call, and cases 21 and 22 follow the same pattern.
        return (T) Integer.valueOf(singletonC.applicationModule.provideProjectId$app_release(ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule)));

        case 21: // java.lang.Integer
        return (T) Integer.valueOf(singletonC.applicationModule.provideApplicationId$app_release(ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule)));

        case 22: // java.lang.Integer
        return (T) Integer.valueOf(singletonC.applicationModule.provideDirectoryId$app_release(ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule)));

        case 23:
        return (T) new LibraryDatabaseRepository(singletonC.getDatabaseHelper$app_releaseProvider.get(), singletonC.newsstandDatabaseConverterProvider.get());

        case 24:
        // App-side database helper, used by cases 23, 61 and 63. The reader-side helper in case 49
        // is a separate binding behind getDatabaseHelperProvider.
        return (T) DatabaseHelperFactory.getDatabaseHelper$app_release(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 25: // com.calnovo.database_app.mapper.NewsstandDatabaseConverter 
        return (T) new NewsstandDatabaseConverter();

        case 26:
        return (T) SyncLibraryServiceRepositoryFactory.provideSyncLibraryServiceRepository$app_release(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule), singletonC.provideUserPreferencesProvider.get());

        case 27: // com.calnovo.baseapplication.base.domain.analytics.AnalyticsTrackerManager 
        return (T) new AnalyticsTrackerManager(singletonC.provideUserManager$configuration_releaseProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get(), singletonC.providesReflectionManager$app_releaseProvider.get(), ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 28:
        return (T) ReaderModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers(singletonC.readerModule);

        case 29:
        // Assembles the reader from the issue and article interactors, content providers,
        // analytics, search and navigator. Each comes from its own field, so how far instances are
        // shared rests with those fields.
        return (T) ReaderModule_ProvideCalnovoReaderFactory.provideCalnovoReader(singletonC.readerModule, singletonC.provideIssueReaderInteractorProvider.get(), singletonC.provideArticleInteractorProvider.get(), singletonC.getSdkContentProvider.get(), singletonC.provideCalnovoContentProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideSearchRepositoryProvider.get(), singletonC.provideSdkNavigatorProvider.get());

        case 30: // com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor 
        return (T) ReaderModule_ProvideIssueReaderInteractorFactory.provideIssueReaderInteractor(singletonC.readerModule, singletonC.issueRepositoryProvider.get(), singletonC.provideUserRepositoryProvider.get(), singletonC.provideDownloadIssueRequestFactoryProvider.get(), singletonC.provideDownloadServiceInteractorProvider.get(), singletonC.providePdfPasswordRepositoryProvider.get());

        case 31: // com.calnovo.sdk.domain.repository.IssueRepository 
        // The issue repository talks through the reader adapter (case 32), so its calls go through
        // the token updater chain.
        return (T) ReaderModule_IssueRepositoryFactory.issueRepository(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 32: // com.calnovo.sdk.data.webservice.RetrofitAdapter 
        // Reader retrofit adapter. It needs the token updater (case 33), which needs the session
        // manager (case 34), which needs the user repository (case 35). Any of those that later
        // asks for this adapter would form a loop.
        return (T) ReaderModule_ProvideRetrofitAdapterFactory.provideRetrofitAdapter(singletonC.readerModule, singletonC.provideTokenUpdaterProvider.get(), singletonC.provideCalnovoLoggerProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 33: // com.calnovo.sdk.data.webservice.TokenManager 
        return (T) ReaderModule_ProvideTokenUpdaterFactory.provideTokenUpdater(singletonC.readerModule, singletonC.provideSessionManagerProvider.get());

        case 34: // com.calnovo.sdk.domain.repository.TokenRepository 
        // Session manager built on the reader user repository and API configuration. The token
        // updater in case 33 is its only consumer here.
        return (T) ReaderModule_ProvideSessionManagerFactory.provideSessionManager(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 35: // com.calnovo.sdk.domain.repository.UserRepository 
        return (T) ReaderModule_ProvideUserRepositoryFactory.provideUserRepository(singletonC.readerModule, singletonC.providePreferencesProvider.get());

        case 36: // android.content.SharedPreferences
        // Reader-module preferences, consumed by the user repository in case 35. They are distinct
        // from the app preferences in case 7.
        return (T) ReaderModule_ProvidePreferencesFactory.providePreferences(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 37: // com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory 
        return (T) ReaderModule_ProvideDownloadIssueRequestFactoryFactory.provideDownloadIssueRequestFactory(singletonC.readerModule, singletonC.providerConfigurationRepositoryProvider.get());

        case 38: // com.calnovo.sdk.domain.repository.ReaderConfigurationRepository 
        return (T) ReaderModule_ProviderConfigurationRepositoryFactory.providerConfigurationRepository(singletonC.readerModule);

        case 39: // com.calnovo.sdk.domain.download.DownloadServiceInteractor 
        return (T) ReaderModule_ProvideDownloadServiceInteractorFactory.provideDownloadServiceInteractor(singletonC.readerModule, singletonC.provideConnectivityRepositoryProvider.get(), singletonC.provideDownloaderLauncherProvider.get(), singletonC.providerConfigurationRepositoryProvider.get());

        case 40: // com.calnovo.sdk.domain.repository.ConnectivityRepository 
        return (T) ReaderModule_ProvideConnectivityRepositoryFactory.provideConnectivityRepository(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 41: // com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher 
        return (T) ReaderModule_ProvideDownloaderLauncherFactory.provideDownloaderLauncher(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 42: // com.calnovo.sdk.domain.repository.PdfPasswordRepository 
        // The PDF password repository stores data through EncryptedPreferences (case 43), in
        // addition to the reader adapter and user repository.
        return (T) ReaderModule_ProvidePdfPasswordRepositoryFactory.providePdfPasswordRepository(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get(), singletonC.provideUserRepositoryProvider.get(), singletonC.provideEncryptedPreferences$reader_releaseProvider.get());

        case 43: // com.calnovo.sdk.data.database.EncryptedPreferences 
        return (T) ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory.provideEncryptedPreferences$reader_release(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 44: // com.calnovo.sdk.domain.interactor.ArticleInteractor 
        return (T) ReaderModule_ProvideArticleInteractorFactory.provideArticleInteractor(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), singletonC.issueRepositoryProvider.get(), singletonC.articleRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get());

        case 45: // com.calnovo.sdk.domain.repository.ArticleRepository 
        return (T) ReaderModule_ArticleRepositoryFactory.articleRepository(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get());

        case 46: // com.calnovo.sdk.domain.repository.FileSystemRepository 
        return (T) ReaderModule_ProvideFileSystemRepositoryFactory.provideFileSystemRepository(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 47: // com.calnovo.sdk.domain.SdkContentProvider 
        // Shares the database repository, file system repository and search repository fields with
        // cases 50, 53, 95 and others. They stay consistent only if those fields return a single
        // instance.
        return (T) ReaderModule_GetSdkContentProviderFactory.getSdkContentProvider(singletonC.readerModule, singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), singletonC.provideSearchRepositoryProvider.get());

        case 48: // com.calnovo.sdk.domain.repository.DatabaseRepository 
        return (T) new DatabaseRepositoryImpl(singletonC.getDatabaseHelperProvider.get());

        case 49: // com.calnovo.sdk.data.database.DatabaseHelper 
        // Reader-side database helper. It feeds only DatabaseRepositoryImpl in case 48, and it is
        // built from the reader's API configuration rather than the app module.
        return (T) ReaderModule_GetDatabaseHelperFactory.getDatabaseHelper(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 50: // com.calnovo.sdk.domain.repository.ReaderSearchRepository 
        return (T) ReaderModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonC.readerModule, singletonC.provideHtmlCleanerInteractorProvider.get(), singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get());

        case 51: // com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor 
        return (T) ReaderModule_ProvideHtmlCleanerInteractorFactory.provideHtmlCleanerInteractor(singletonC.readerModule, singletonC.provideHtmlRepositoryProvider.get());

        case 52: // com.calnovo.sdk.domain.repository.HtmlRepository 
        return (T) ReaderModule_ProvideHtmlRepositoryFactory.provideHtmlRepository(singletonC.readerModule);

        case 53: // com.calnovo.sdk.CalnovoProContent 
        // Depends on both the download service interactor (39) and the preferences (54). The
        // preferences in turn need the engine (55), which also takes the download service
        // interactor.
        return (T) ReaderModule_ProvideCalnovoContentFactory.provideCalnovoContent(singletonC.readerModule, singletonC.provideDownloadServiceInteractorProvider.get(), singletonC.provideIssueReaderInteractorProvider.get(), singletonC.provideCalnovoPreferencesProvider.get(), singletonC.provideBookmarkInteractorProvider.get(), singletonC.getSdkContentProvider.get(), singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), singletonC.provideCoroutineDispatchersProvider.get());

        case 54: // com.calnovo.sdk.CalnovoProPreferences 
        return (T) ReaderModule_ProvideCalnovoPreferencesFactory.provideCalnovoPreferences(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), singletonC.provideConnectivityRepositoryProvider.get(), singletonC.provideCalnovoEngineProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(singletonC.readerModule));

        case 55: // com.calnovo.sdk.CalnovoProEngine 
        return (T) ReaderModule_ProvideCalnovoEngineFactory.provideCalnovoEngine(singletonC.readerModule, singletonC.provideDownloadServiceInteractorProvider.get());

        case 56: // com.calnovo.sdk.domain.interactor.BookmarkInteractor 
        // The bookmark interactor reads the CalnovoProPreferences field (case 54). Case 54 must not
        // start depending on bookmarks, or the two would need each other.
        return (T) ReaderModule_ProvideBookmarkInteractorFactory.provideBookmarkInteractor(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), singletonC.bindDatabaseRepositoryProvider.get(), singletonC.bookmarkRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), singletonC.provideCalnovoPreferencesProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonC.readerModule));

        case 57: // com.calnovo.sdk.domain.repository.BookmarkNetworkRepository 
        return (T) ReaderModule_BookmarkRepositoryFactory.bookmarkRepository(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get(), singletonC.provideUserRepositoryProvider.get());

        case 58: // com.calnovo.sdk.presentation.common.SdkNavigator 
        return (T) ReaderModule_ProvideSdkNavigatorFactory.provideSdkNavigator(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 59:
        // Auth combines the token updater, OAuth API, user repository, downloads, analytics,
        // bookmarks and dispatchers. All are resolved at the moment this branch runs.
        return (T) ReaderModule_ProvideCalnovoAuthFactory.provideCalnovoAuth(singletonC.readerModule, singletonC.provideTokenUpdaterProvider.get(), singletonC.provideOauthApiProvider.get(), singletonC.provideUserRepositoryProvider.get(), singletonC.provideDownloadServiceInteractorProvider.get(), singletonC.bindCalnovoAnalyticsRepositoryProvider.get(), singletonC.provideBookmarkInteractorProvider.get(), singletonC.provideCoroutineDispatchersProvider.get());

        case 60: // com.calnovo.sdk.data.webservice.api.OauthApi 
        return (T) ReaderModule_ProvideOauthApiFactory.provideOauthApi(singletonC.readerModule, singletonC.provideRetrofitAdapterProvider.get());

        case 61:
        return (T) new CountryDatabaseRepository(singletonC.getDatabaseHelper$app_releaseProvider.get());

        case 62:
        return (T) new CommerceServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideProjectId$app_releaseProvider.get(), singletonC.provideApplicationId$app_releaseProvider.get());

        case 63:
        return (T) new UserLocalDataSource(singletonC.getDatabaseHelper$app_releaseProvider.get());

        case 64:
        return (T) new ResourceRegionData(singletonC.provideResourcesProvider.get());

        case 65:
        return (T) new EntitlementServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideProjectId$app_releaseProvider.get());

        case 66:
        return (T) new FulfillmentServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get());

        case 67:
        return (T) new RecommendationRepository(singletonC.provideUserManager$configuration_releaseProvider.get());

        case 68: // com.calnovo.baseapplication.home.domain.service.HomeServiceConnection 
        return (T) new HomeServiceConnection();

        case 69:
        return (T) ErrorLogRepositoryFactory.provideErrorLogRepository$app_release(singletonC.applicationModule);

        case 70:
        return (T) LauncherShortcutsRepositoryFactory.provideLauncherShortcutsRepository(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 71:
        return (T) ContextFactory.provideContext(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 72: // com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter 
        return (T) new NewsstandsConverter();

        case 73:
        return (T) AppInformationRepositoryFactory.provideAppInformationRepository(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 74:
        return (T) new PurchaseDateProvider(singletonC.provideResourcesProvider.get());

        case 75:
        return (T) new AuthenticationServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideProjectId$app_releaseProvider.get(), singletonC.provideDirectoryId$app_releaseProvider.get(), singletonC.provideApplicationId$app_releaseProvider.get());

        case 76:
        // This branch uses guestUserMigrationModule, not applicationModule. Its repository is
        // given the reader-side database repository from case 48.
        return (T) ContentOwnerMigrationRepositoryFactory.providesOwnerMigrationRepository$app_release(singletonC.guestUserMigrationModule, singletonC.bindDatabaseRepositoryProvider.get());

        case 77:
        return (T) new ThirdPartyLicenseRepositoryImpl(singletonC.provideResourcesProvider.get());

        case 78:
        // The version service takes its API from case 79, which is built from versionAPIModule
        // rather than the application module.
        return (T) new VersionServiceImpl(singletonC.provideVersionAPIProvider.get());

        case 79: // com.calnovo.services.version.VersionApi 
        return (T) VersionApiModule_ProvideVersionApiFactory.provideVersionApi(singletonC.versionAPIModule);

        case 80:
        // The four formatter branches (80 to 83) take no dependencies, so each call simply
        // constructs a new instance.
        return (T) new Auth0UserIdFormatter();

        case 81:
        return (T) new PassthroughUserIdFormatter();

        case 82:
        return (T) new RawUserIdFormatter();

        case 83:
        return (T) new PlainUserIdFormatter();

        case 84:
        return (T) EnvironmentRepositoryFactory.provideEnvironmentRepository$app_release(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 85:
        return (T) new Auth0AuthenticationServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get());

        case 86:
        return (T) ReaderModule_ProvideFeaturedArticleInteractorFactory.provideFeaturedArticleInteractor(singletonC.readerModule, singletonC.provideUserRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get());

        case 87:
        return (T) ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule), singletonC.readerModule.provideFirebaseNaturalLanguage());

        case 88:
        // Library configuration combines the app user preferences (case 7) with the configuration
        // repository (case 0).
        return (T) LibraryConfigurationRepositoryFactory.provideLibraryConfigurationRepository$app_release(singletonC.applicationModule, singletonC.provideUserPreferencesProvider.get(), singletonC.provideConfigurationRepository$configuration_releaseProvider.get());

        case 89:
        // The push notification manager receives NotificationManagerCompat through case 90 and
        // resources through case 1.
        return (T) PushNotificationManagerFactory.providePushNotificationManager$app_release(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule), singletonC.provideResourcesProvider.get(), singletonC.provideNotificationManagerCompat$app_releaseProvider.get());

        case 90: // androidx.core.app.NotificationManagerCompat 
        return (T) NotificationManagerCompatFactory.provideNotificationManagerCompat$app_release(singletonC.applicationModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        case 91: // com.calnovo.baseapplication.user.data.FacebookSession 
        return (T) new FacebookSession();

        case 92:
        // The featured articles service uses the same newsstands repository field as case 16.
        return (T) new FeaturedArticlesServiceImpl(singletonC.bindNewsstandsRepositoryProvider.get());

        case 93:
        return (T) new GigyaZenithAuthenticationServiceImpl(singletonC.provideRetrofitAdapter$app_releaseProvider.get(), singletonC.provideDirectoryId$app_releaseProvider.get());

        case 94:
        // The downloader interactor wraps the engine from case 95 together with the database
        // repository.
        return (T) ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor(singletonC.readerModule, singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideDownloaderEngineProvider.get());

        case 95: // com.calnovo.sdk.domain.download.DownloaderEngine 
        // The downloader engine shares the database, connectivity, file system and search fields
        // with the content provider and search branches.
        return (T) ReaderModule_ProvideDownloaderEngineFactory.provideDownloaderEngine(singletonC.readerModule, singletonC.bindDatabaseRepositoryProvider.get(), singletonC.provideConnectivityRepositoryProvider.get(), singletonC.provideFileSystemRepositoryProvider.get(), singletonC.provideSearchRepositoryProvider.get());

        case 96:
        return (T) ReaderModule_ProvideDownloaderListenerInteractorFactory.provideDownloaderListenerInteractor(singletonC.readerModule);

        case 97:
        return (T) ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(singletonC.readerModule, ApplicationContextModule_GetContextFactory.getContext(singletonC.applicationContextModule));

        // An unknown id is a wiring error, not a runtime condition. The AssertionError carries the
        // id so the bad pairing can be found.
        default: throw new AssertionError(id);
      }
    }
  }
}
