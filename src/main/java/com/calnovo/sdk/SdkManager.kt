/*
 * Builds the whole SDK at construction time. It sets up the default EventBus and pulls every
 * manager and repository from an entry point. It then pushes the ids into the user repository,
 * analytics and preferences, and starts two background tasks that unpack reader files and remove
 * expired issues. The public managers are getters over lateinit fields, so they work only after
 * injection has finished inside the constructor.
 */
package com.calnovo.sdk

import analytics2.AnalyticsManager
import android.app.Application
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import coroutine.CalnovoCoroutineDispatchers
import coroutine.launchTask
import org.greenrobot.eventbus.EventBus
import entrypoint.EntryPointResolver
internal class SdkManager(
        application: Application,
        calnovoApiConfiguration: CalnovoApiConfiguration,
        private val calnovoConfiguration: CalnovoConfiguration,
        private val firebaseNaturalLanguage: FirebaseNaturalLanguage?
) : CalnovoProSDK {

    /**
     * Each getter reads its lateinit field on every access; reading one before initializeInjector
     * runs throws UninitializedPropertyAccessException.
     */
    override val auth: CalnovoProAuth get() = authManager

    override val content: CalnovoProContent get() = contentManager

    override val engine: CalnovoProEngine get() = engineManager

    override val preferences: CalnovoProPreferences get() = preferencesManager

    override val reader: CalnovoProReader get() = readerManager

    lateinit var readerManager: CalnovoProReader

    lateinit var contentManager: CalnovoProContent

    lateinit var preferencesManager: CalnovoProPreferences

    lateinit var authManager: CalnovoProAuth

    lateinit var engineManager: CalnovoProEngine

    lateinit var databaseRepository: DatabaseRepository

    lateinit var userRepository: UserRepository

    lateinit var fileSystemRepository: FileSystemRepository

    lateinit var coroutineDispatchers: CalnovoCoroutineDispatchers

    init {
        // installDefaultEventBus throws if the default EventBus was already created, so this must
        // run before any EventBus.getDefault() call in the process.
        EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .installDefaultEventBus()
        // Injection must come first, because every later step reads a lateinit field.
        initializeInjector(application)
        userRepository.projectId = calnovoApiConfiguration.projectId
        initializeAnalytics(application, calnovoApiConfiguration.applicationId,
                calnovoApiConfiguration.newsstandId, calnovoApiConfiguration.projectId)
        // This goes through the preferences getter, so it also depends on injection having run.
        setNewsstandId(calnovoApiConfiguration)
        // Both tasks are launched and not awaited, so the constructor returns before files are
        // unpacked or expired issues are removed.
        setupReaderFiles()
        deleteExpiredIssues()
    }

    private fun deleteExpiredIssues() {
        launchTask(
                { contentManager.deleteExpiredIssues() },
                dispatchers = coroutineDispatchers
        )
    }


    private fun initializeAnalytics(application: Application, applicationId: Int, newsstandId: Int, projectId: Int) {
        val trackerList = calnovoConfiguration.analyticsTrackerList
        // Analytics is set up only when at least one tracker is configured; with an empty list
        // AnalyticsManager is never touched.
        if (trackerList.isNotEmpty()) {
            AnalyticsManager.init(application)
            AnalyticsManager.setApplicationId(applicationId)
            AnalyticsManager.setNewsstandId(newsstandId)
            AnalyticsManager.setProjectId(projectId)
            // Only a positive userId is passed on.
            if (userRepository.userId > 0) {
                AnalyticsManager.setUserId(userRepository.userId)
            }
            trackerList.forEach { AnalyticsManager.registerTracker(it) }
        }
    }

    private fun initializeInjector(application: Application) {
        // Every lateinit field is assigned here, once per SdkManager.
        val entryPoint = EntryPointResolver
                .get(application, SdkManagerEntryPoint::class.java)
        readerManager = entryPoint.calnovoProReader()
        contentManager = entryPoint.contentManager()
        preferencesManager = entryPoint.preferencesManager()
        authManager = entryPoint.authManager()
        engineManager = entryPoint.engineManager()
        databaseRepository = entryPoint.databaseRepository()
        userRepository = entryPoint.userRepository()
        fileSystemRepository = entryPoint.fileSystemRepository()
        coroutineDispatchers = entryPoint.coroutineDispatchers()
    }

    private fun setNewsstandId(configuration: CalnovoApiConfiguration) {
        preferences.newsstandId = configuration.newsstandId
    }

    private fun setupReaderFiles() {
        launchTask(
                { fileSystemRepository.uncompressReaderFiles() },
                dispatchers = coroutineDispatchers
        )
    }
}
