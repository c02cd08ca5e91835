/*
 * Builds the SDK's Dagger object graph, from Android services and the static configuration on
 * CalnovoPro up to the public auth, content, engine, preferences and reader facades. Network
 * access starts at CalnovoApiConfiguration and at a token chain (SharedPreferences to
 * UserRepository to TokenRepository to TokenManager). Both feed RetrofitAdapter, whose API
 * instances back the repositories; repositories feed interactors, and interactors feed the manager
 * classes. Every provider is @Singleton except the two configuration getters and
 * provideFirebaseNaturalLanguage, so within one component the managers share one instance of each
 * repository, interactor and dispatcher set.
 */
package com.calnovo.sdk.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import app.logging.FileLogger
import app.logging2.TogglableLogger
import analytics4.AnalyticsTracker
import coroutine.CalnovoCoroutineDispatchers

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.sdk.AuthManager
import com.calnovo.sdk.ContentManager
import com.calnovo.sdk.EngineManager
import com.calnovo.sdk.PreferencesManager
import com.calnovo.sdk.ReaderManager
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProAuth
import com.calnovo.sdk.CalnovoProContent
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.CalnovoProReader
import com.calnovo.sdk.data.configuration.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.content.SdkContentProviderImpl
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.EncryptedPreferences
import com.calnovo.sdk.data.database.EncryptedPreferencesImpl
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.notification.NotificationRepositoryImpl
import com.calnovo.sdk.data.webservice.RetrofitAdapter
import com.calnovo.sdk.data.webservice.TokenManager
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.repository.ArticleRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.BookmarkNetworkRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.IssueRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.PdfPasswordRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.TokenRepositoryImpl
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.download.DownloaderEngine
import com.calnovo.sdk.domain.interactor.ArticleInteractor
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.DownloaderInteractor
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.repository.ArticleRepository
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.HtmlRepository
import com.calnovo.sdk.domain.repository.HtmlRepositoryImpl
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepositoryImpl
import com.calnovo.sdk.domain.repository.TokenRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncherImpl
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Its providers are instance methods, so the component holds a ReaderModule object; with no
 * constructor arguments, Dagger can create that object itself.
 */
@Module
class ReaderModule {

    /**
     * Returns the adapter's oauthApi property instead of calling createApi, so AuthManager gets
     * whatever that property holds on the one shared RetrofitAdapter.
     */
    @Provides
    @Singleton
    fun provideOauthApi(retrofitAdapter: RetrofitAdapter): OauthApi = retrofitAdapter.oauthApi

    /**
     * Each repository calls createApi separately, so it may hold its own CalnovoApi instance while
     * sharing the one singleton RetrofitAdapter.
     */
    @Provides
    @Singleton
    fun articleRepository(retrofitAdapter: RetrofitAdapter): ArticleRepository = ArticleRepositoryImpl(retrofitAdapter.createApi(CalnovoApi::class.java))

    /**
     * Makes the same per-repository createApi call as the article repository, and also passes
     * UserRepository to the bookmark network code.
     */
    @Provides
    @Singleton
    fun bookmarkRepository(retrofitAdapter: RetrofitAdapter, userRepository: UserRepository): BookmarkNetworkRepository =
        BookmarkNetworkRepositoryImpl(retrofitAdapter.createApi(CalnovoApi::class.java), userRepository)

    /**
     * This singleton keeps the projectId read when it is first created; a later reassignment of
     * CalnovoPro.apiConfiguration reaches only objects created after it.
     */
    @Provides
    @Singleton
    fun getDatabaseHelper(application: Application, apiConfiguration: CalnovoApiConfiguration): DatabaseHelper = DatabaseHelper(application, apiConfiguration.projectId)

    @Provides
    @Singleton
    fun getSdkContentProvider(
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository,
        searchRepository: ReaderSearchRepository
    ): SdkContentProvider =
        SdkContentProviderImpl(databaseRepository, fileSystemRepository, searchRepository)

    /**
     * The database helper, logger and bookmark interactor are keyed by projectId, but the issue
     * repository takes the configuration's applicationId.
     */
    @Provides
    @Singleton
    fun issueRepository(retrofitAdapter: RetrofitAdapter, apiConfiguration: CalnovoApiConfiguration): IssueRepository =
        IssueRepositoryImpl(retrofitAdapter.createApi(CalnovoApi::class.java), apiConfiguration.applicationId)

    /**
     * Not scoped, so CalnovoPro.apiConfiguration is read on each injection; it throws if that field
     * is still null when any dependent is first created, so configuration must be set before the
     * component builds them.
     */
    @Provides
    fun provideApiConfiguration(): CalnovoApiConfiguration = CalnovoPro.apiConfiguration!!

    @Provides
    @Singleton
    fun provideArticleInteractor(
        userRepository: UserRepository,
        issueRepository: IssueRepository,
        articleRepository: ArticleRepository,
        fileSystemRepository: FileSystemRepository
    ): ArticleInteractor =
        ArticleInteractor(userRepository, issueRepository, articleRepository, fileSystemRepository)

    /**
     * Only projectId is passed from the API configuration. The interactor needs
     * CalnovoProPreferences, which needs CalnovoConfiguration and the engine. So creating it, and
     * therefore AuthManager or ContentManager, also needs CalnovoPro.configuration to be set, and
     * it builds EngineManager first.
     */
    @Provides
    @Singleton
    fun provideBookmarkInteractor(
        userRepository: UserRepository,
        databaseRepository: DatabaseRepository,
        bookmarkNetworkRepository: BookmarkNetworkRepository,
        fileSystemRepository: FileSystemRepository,
        calnovoPreferencesManager: CalnovoProPreferences,
        apiConfiguration: CalnovoApiConfiguration
    ): BookmarkInteractor =
        BookmarkInteractor(
            userRepository,
            databaseRepository,
            bookmarkNetworkRepository,
            fileSystemRepository,
            calnovoPreferencesManager,
            apiConfiguration.projectId
        )

    /**
     * Like the API configuration, unscoped and read with !!, so injecting CalnovoConfiguration
     * before CalnovoPro.configuration is set throws.
     */
    @Provides
    fun provideConfiguration(): CalnovoConfiguration = CalnovoPro.configuration!!

    /**
     * Built from the Application; the same instance feeds DownloaderEngine,
     * DownloadServiceInteractor and PreferencesManager.
     */
    @Provides
    @Singleton
    fun provideConnectivityRepository(application: Application): ConnectivityRepository = ConnectivityRepositoryImpl(application)

    /**
     * The return type is inferred as CalnovoCoroutineDispatchers, which becomes the binding key;
     * AuthManager and ContentManager share the one instance.
     */
    @Provides
    @Singleton
    fun provideCoroutineDispatchers() = CalnovoCoroutineDispatchers()

    @Provides
    @Singleton
    fun provideDownloadIssueRequestFactory(readerConfigurationRepository: ReaderConfigurationRepository): DownloadIssueRequestFactory =
        DownloadIssueRequestFactory(readerConfigurationRepository)

    /**
     * AuthManager, ContentManager, EngineManager and IssueDownloaderInteractor all receive this
     * one instance, so all four talk to the same download service.
     */
    @Provides
    @Singleton
    fun provideDownloadServiceInteractor(
        connectivityRepository: ConnectivityRepository,
        downloaderLauncher: DownloaderLauncher,
        readerConfigurationRepository: ReaderConfigurationRepository
    ): DownloadServiceInteractor =
        DownloadServiceInteractor(connectivityRepository, downloaderLauncher, readerConfigurationRepository)

    /**
     * Gets the same ReaderSearchRepository singleton as SdkContentProviderImpl and ReaderManager,
     * so downloads, content reads and reader search go through one ReaderSearchRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideDownloaderEngine(
        repository: DatabaseRepository,
        connectivityRepository: ConnectivityRepository,
        fileSystemRepository: FileSystemRepository,
        searchRepository: ReaderSearchRepository
    ): DownloaderEngine =
        DownloaderEngine(repository, connectivityRepository, fileSystemRepository, searchRepository)

    /**
     * The arguments go engine first, repository second, the reverse of the parameter order;
     * because the two types differ, a swap fails to compile instead of passing silently.
     */
    @Provides
    @Singleton
    fun provideDownloaderInteractor(repository: DatabaseRepository, engine: DownloaderEngine): DownloaderInteractor = DownloaderInteractor(engine, repository)

    /**
     * Built from the Application context, which lives as long as this singleton does.
     */
    @Provides
    @Singleton
    fun provideDownloaderLauncher(app: Application): DownloaderLauncher = DownloaderLauncherImpl(app)

    /**
     * Takes no dependencies; as a singleton, every injection point shares one listener interactor.
     */
    @Provides
    @Singleton
    fun provideDownloaderListenerInteractor(): DownloaderListenerInteractor = DownloaderListenerInteractor()

    /**
     * The encrypted store used for PDF passwords.
     */
    @Provides
    @Singleton
    fun provideEncryptedPreferences(application: Application): EncryptedPreferences = EncryptedPreferencesImpl(application)

    /**
     * Dagger binds by return type, so this provider supplies ArticleReaderInteractor whatever its
     * method name says.
     */
    @Provides
    @Singleton
    fun provideFeaturedArticleInteractor(
        userRepository: UserRepository,
        fileSystemRepository: FileSystemRepository
    ): ArticleReaderInteractor =
        ArticleReaderInteractor(userRepository, fileSystemRepository)

    /**
     * This single FileSystemRepositoryImpl is shared by the article, bookmark, download, search
     * and content-provider code.
     */
    @Provides
    @Singleton
    fun provideFileSystemRepository(application: Application): FileSystemRepository = FileSystemRepositoryImpl(application)

    /**
     * Unscoped, so CalnovoPro.firebaseNaturalLanguage is read on every injection; the return type,
     * and with it the binding key, is inferred from that property's declared type.
     */
    @Provides
    fun provideFirebaseNaturalLanguage() = CalnovoPro.firebaseNaturalLanguage

    /**
     * HtmlRepositoryImpl takes no arguments, and within this module the cleaner built on it is
     * injected only into ReaderSearchRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideHtmlCleanerInteractor(html: HtmlRepository): HtmlCleanerInteractor =
        HtmlCleanerInteractor(html)

    @Provides
    @Singleton
    fun provideHtmlRepository(): HtmlRepository = HtmlRepositoryImpl()

    /**
     * Returns IssueDownloaderInteractor despite the method name, joining issue lookup, user data,
     * request building, the shared download service and PDF passwords.
     */
    @Provides
    @Singleton
    fun provideIssueReaderInteractor(
        issueRepository: IssueRepository,
        userRepository: UserRepository,
        downloadIssueRequestFactory: DownloadIssueRequestFactory,
        downloadServiceInteractor: DownloadServiceInteractor,
        pdfPasswordRepository: PdfPasswordRepository
    ): IssueDownloaderInteractor =
        IssueDownloaderInteractor(
            issueRepository,
            userRepository,
            downloadIssueRequestFactory,
            downloadServiceInteractor,
            pdfPasswordRepository
        )

    /**
     * Dagger passes every parameter, so the default null is never used here. The language object
     * comes from the unscoped FirebaseNaturalLanguage binding and is read only once, when this
     * singleton is first created.
     */
    @Provides
    @Singleton
    fun provideLanguageIdentifierManager(app: Application, language: FirebaseNaturalLanguage? = null) = LanguageIdentifierManager(app, language)

    @Provides
    @Singleton
    fun provideNotificationRepository(application: Application): NotificationRepository = NotificationRepositoryImpl(application)

    /**
     * Combines its own createApi result with UserRepository and the encrypted preferences store.
     */
    @Provides
    @Singleton
    fun providePdfPasswordRepository(
        retrofitAdapter: RetrofitAdapter,
        userRepository: UserRepository,
        encryptedPreferences: EncryptedPreferences
    ): PdfPasswordRepository =
        PdfPasswordRepositoryImpl(retrofitAdapter.createApi(CalnovoApi::class.java), userRepository, encryptedPreferences)

    /**
     * This is the only SharedPreferences binding here, opened in private mode, and
     * UserRepositoryImpl is built on this file.
     */
    @Provides
    @Singleton
    fun providePreferences(application: Application): SharedPreferences = application.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)

    /**
     * Built from the API configuration, TokenManager and the file logger, so creating it also
     * builds the whole token chain and the logger. Every repository that calls createApi or reads
     * oauthApi depends on this one adapter.
     */
    @Provides
    @Singleton
    fun provideRetrofitAdapter(
        tokenManager: TokenManager,
        calnovoLoggerRepository: TogglableLogger,
        apiConfiguration: CalnovoApiConfiguration
    ): RetrofitAdapter = RetrofitAdapter(apiConfiguration, tokenManager, calnovoLoggerRepository)

    @Provides
    @Singleton
    fun provideSdkNavigator(application: Application): SdkNavigator = SdkNavigatorImpl(application)

    @Provides
    @Singleton
    fun provideSearchRepository(
        htmlCleaner: HtmlCleanerInteractor,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository
    ): ReaderSearchRepository =
        ReaderSearchRepositoryImpl(htmlCleaner, databaseRepository, fileSystemRepository)

    /**
     * Takes no RetrofitAdapter or API. The adapter depends on TokenManager and TokenManager on
     * this repository, so adding such a dependency here would form a cycle that Dagger rejects at
     * compile time.
     */
    @Provides
    @Singleton
    fun provideSessionManager(userRepository: UserRepository, apiConfiguration: CalnovoApiConfiguration): TokenRepository =
        TokenRepositoryImpl(userRepository, apiConfiguration)

    /**
     * The method names differ from the types: this one supplies TokenManager, and
     * provideSessionManager supplies TokenRepository.
     */
    @Provides
    @Singleton
    fun provideTokenUpdater(tokenRepository: TokenRepository): TokenManager = TokenManager(tokenRepository)

    /**
     * Tokens, bookmarks, articles, PDF passwords and both auth and preferences managers all read
     * user data through this one singleton.
     */
    @Provides
    @Singleton
    fun provideUserRepository(sharedPreferences: SharedPreferences): UserRepository = UserRepositoryImpl(sharedPreferences)

    /**
     * AuthManager's constructor takes oauthApi fourth, after downloadServiceInteractor, not in the
     * parameter order. Building it also pulls in BookmarkInteractor, and through it the
     * preferences and engine managers.
     */
    @Provides
    @Singleton
    fun provideCalnovoAuth(
        tokenManager: TokenManager,
        oauthApi: OauthApi,
        userRepository: UserRepository,
        downloadServiceInteractor: DownloadServiceInteractor,
        calnovoAnalyticsRepository: AnalyticsTracker,
        bookmarkInteractor: BookmarkInteractor,
        coroutineDispatchers: CalnovoCoroutineDispatchers
    ): CalnovoProAuth =
        AuthManager(tokenManager, userRepository, downloadServiceInteractor, oauthApi, calnovoAnalyticsRepository, bookmarkInteractor, coroutineDispatchers)

    /**
     * Receives the same BookmarkInteractor and CalnovoProPreferences singletons as AuthManager.
     * The constructor order differs from the parameters, with databaseRepository third and
     * bookmarkInteractor seventh.
     */
    @Provides
    @Singleton
    fun provideCalnovoContent(
        downloadServiceInteractor: DownloadServiceInteractor,
        issueDownloaderInteractor: IssueDownloaderInteractor,
        preferences: CalnovoProPreferences,
        bookmarkInteractor: BookmarkInteractor,
        sdkContentProvider: SdkContentProvider,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository,
        coroutineDispatchers: CalnovoCoroutineDispatchers
    ): CalnovoProContent =
        ContentManager(
            downloadServiceInteractor,
            issueDownloaderInteractor,
            databaseRepository,
            preferences,
            sdkContentProvider,
            fileSystemRepository,
            bookmarkInteractor,
            coroutineDispatchers
        )

    @Provides
    @Singleton
    fun provideCalnovoEngine(downloadServiceInteractor: DownloadServiceInteractor): CalnovoProEngine =
        EngineManager(downloadServiceInteractor)

    /**
     * Log output is tied to projectId. Because the logger feeds RetrofitAdapter, it is created,
     * and the API configuration read, before any API instance.
     */
    @Provides
    @Singleton
    fun provideCalnovoLogger(app: Application, apiConfiguration: CalnovoApiConfiguration): TogglableLogger = FileLogger(app, apiConfiguration.projectId)

    /**
     * Preferences depend on the engine, and the content manager depends on preferences, so
     * EngineManager must not come to require CalnovoProContent or CalnovoProPreferences.
     */
    @Provides
    @Singleton
    fun provideCalnovoPreferences(
        userRepository: UserRepository,
        connectivityRepository: ConnectivityRepository,
        calnovoProEngine: CalnovoProEngine,
        calnovoAnalyticsRepository: AnalyticsTracker,
        configuration: CalnovoConfiguration
    ): CalnovoProPreferences =
        PreferencesManager(userRepository, connectivityRepository, configuration, calnovoProEngine, calnovoAnalyticsRepository)

    /**
     * Takes the singleton CalnovoProContent, so the reader and content APIs share one
     * ContentManager.
     */
    @Provides
    @Singleton
    fun provideCalnovoReader(
        issueDownloaderInteractor: IssueDownloaderInteractor,
        articleInteractor: ArticleInteractor,
        sdkContentProvider: SdkContentProvider,
        contentManager: CalnovoProContent,
        calnovoAnalyticsRepository: AnalyticsTracker,
        searchRepository: ReaderSearchRepository,
        sdkNavigator: SdkNavigator
    ): CalnovoProReader =
        ReaderManager(
            issueDownloaderInteractor,
            articleInteractor,
            sdkContentProvider,
            contentManager,
            calnovoAnalyticsRepository,
            searchRepository,
            sdkNavigator
        )
    /**
     * Takes no arguments; as a singleton, DownloadIssueRequestFactory and
     * DownloadServiceInteractor read the same configuration object.
     */
    @Provides
    @Singleton
    fun providerConfigurationRepository(): ReaderConfigurationRepository =
        ReaderConfigurationRepositoryImpl()
}
