/*
 * Builds the app-wide singleton graph: repositories, settings stores, networking and notification
 * helpers, each created once per application. Several providers depend on one another's outputs:
 * the reader settings take the DownloadService built here, and the notifier takes the shared
 * NotificationManagerCompat. Many also read the "calnovo_user_prefs" preferences from
 * AndroidResourcesModule, so state saved by one of these stores is visible to the others.
 * Identifiers and the network host come from app resources, read once when each singleton is first
 * built.
 */
package com.calnovo.baseapplication.di

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import androidx.core.app.NotificationManagerCompat
import com.audiencemedia.app2445.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import app.flow.FlowStateStore
import app.launcher.LastReadShortcuts
import app.launcher.ShortcutManager
import app.logging2.TogglableLogger
import app.notifications.LibraryNotifier
import app.reflect2.ReflectiveInstantiator
import app.calnovo.SettingsStore
import app.calnovo.CalnovoSdkRepositoryImpl
import appinfo.AppInformationRepository
import appinfo.AppInformationRepositoryImpl
import com.calnovo.baseapplication.base.domain.EnvironmentInfo
import com.calnovo.baseapplication.base.domain.EnvironmentInfoImpl
import com.calnovo.baseapplication.library.data.LibraryFilterPreferences
import com.calnovo.baseapplication.library.data.LibrarySyncManagerImpl
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.domain.LibrarySyncManager
import config.ConfigurationRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import sharing.SharingConfigurationStore
import errorlog.ErrorLogRepository
import errorlog.ErrorLogRepositoryImpl
import reader.DownloadService
import reader.ReaderSettings
import app.network.api.ArchivedIssuesApi
import app.network.api.CatalogApi
import app.auth.gigya.ArchiveNetworkServiceImpl
import network.RetrofitAdapter2
import database.DatabaseHelper

import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
open class ApplicationModule {

    @Provides
    @Singleton
    internal fun getDatabaseHelper(application: Application): DatabaseHelper =
        DatabaseHelper(application)

    @Provides
    @Singleton
    fun provideAppInformationRepository(application: Application): AppInformationRepository =
        AppInformationRepositoryImpl(application)

    @Provides
    @Singleton
    @Named("applicationId")
    internal fun provideApplicationId(application: Application): Int =
        application.resources.getInteger(R.integer.zenith_application_id)

    /**
     * Wraps the injected CatalogApi, so archive requests go through the same singleton catalog
     * service.
     */
    @Provides
    @Singleton
    internal fun provideArchiveNetworkRepository(
        newsstandsService: CatalogApi
    ): ArchivedIssuesApi = ArchiveNetworkServiceImpl(newsstandsService)

    @Provides
    @Singleton
    @Named("directoryId")
    internal fun provideDirectoryId(application: Application): Int =
        application.resources.getInteger(R.integer.zenith_directory_id)

    @Provides
    @Singleton
    internal fun provideEnvironmentRepository(
        baseApplication: Application
    ): EnvironmentInfo = EnvironmentInfoImpl(baseApplication)

    /**
     * Exposes the Application itself as Context, so anything injecting Context gets the
     * application context rather than an activity's.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    @Provides
    @Singleton
    internal fun provideErrorLogRepository(): ErrorLogRepository =
        ErrorLogRepositoryImpl()

    @Provides
    @Singleton
    internal fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()

    @Provides
    @Singleton
    fun provideLauncherShortcutsRepository(
        context: Application
    ): LastReadShortcuts = ShortcutManager(context)

    /**
     * The library filter settings combine the remote configuration with locally saved user
     * preferences.
     */
    @Provides
    @Singleton
    internal fun provideLibraryConfigurationRepository(
        @Named("calnovo_user_prefs") preferences: SharedPreferences,
        configurationRepository: ConfigurationRepository
    ): LibraryConfigurationRepository =
        LibraryFilterPreferences(configurationRepository, preferences)

    @Provides
    @Singleton
    internal fun provideNotificationManagerCompat(
        application: Application
    ): NotificationManagerCompat = NotificationManagerCompat.from(application)

    @Provides
    @Singleton
    @Named("projectId")
    internal fun provideProjectId(application: Application): Int =
        application.resources.getInteger(R.integer.zenith_project_id)

    /**
     * Uses the singleton NotificationManagerCompat from the provider above, so all library
     * notifications go through one manager.
     */
    @Provides
    @Singleton
    internal fun providePushNotificationManager(
        application: Application,
        resources: Resources,
        notificationManagerCompat: NotificationManagerCompat
    ): LibraryNotifier = LibraryNotifier(application, resources, notificationManagerCompat)

    /**
     * The DownloadService parameter is filled by provideCalnovoSdkRepository below, so reader
     * settings and other consumers share that one SDK repository.
     */
    @Provides
    @Singleton
    internal fun provideReaderConfigurationRepository(
        configurationRepository: ConfigurationRepository,
        contentResolver: ContentResolver,
        @Named("calnovo_user_prefs") preferences: SharedPreferences,
        calnovoSdkRepository: DownloadService
    ): ReaderSettings =
        SettingsStore(
            configurationRepository,
            contentResolver,
            preferences,
            calnovoSdkRepository
        )

    @Provides
    @Singleton
    internal fun provideRetrofitAdapter(
        application: Application,
        calnovoLoggerRepository: TogglableLogger
    ): RetrofitAdapter2 {
        // The host is resolved from resources when the adapter is first requested. Because the
        // binding is a singleton, changing the resource later has no effect in a running process.
        val host = application.resources.getString(R.string.zenith_host)
        return RetrofitAdapter2(host, calnovoLoggerRepository, application)
    }

    @Provides
    @Singleton
    internal fun provideSharingConfigurationRepository(
        @Named("calnovo_user_prefs") preferences: SharedPreferences
    ): FlowStateStore = SharingConfigurationStore(preferences)

    @Provides
    @Singleton
    internal fun provideSyncLibraryServiceRepository(
        application: Application,
        @Named("calnovo_user_prefs") sharedPreferences: SharedPreferences
    ): LibrarySyncManager =
        LibrarySyncManagerImpl(application, sharedPreferences)

    @Provides
    @Singleton
    internal fun provideCalnovoSdkRepository(): DownloadService =
        CalnovoSdkRepositoryImpl()

    @Provides
    @Singleton
    internal fun providesReflectionManager(): ReflectiveInstantiator =
        ReflectiveInstantiator()
}
