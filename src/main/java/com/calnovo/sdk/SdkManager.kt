/*
 * Builds the SDK entry point: the constructor wires everything, and the getters then hand out the
 * injected managers. The constructor sets up the event bus first, then builds the Dagger
 * component, injects it into this object's lateinit fields and publishes it. It then stores the
 * project id, configures analytics and writes the newsstand id through preferences. Last, it hands
 * two background jobs to TaskLauncher, one to uncompress reader files and one to delete expired
 * issues. Every step after the injector reads injected fields, so the injector must run before
 * them.
 */
package com.calnovo.sdk

import android.app.Application
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import app.analytics.Analytics
import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerApplicationComponent
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

internal class SdkManager(
    application: Application,
    calnovoApiConfiguration: CalnovoApiConfiguration,
    private var calnovoConfiguration: CalnovoConfiguration,
    private var firebaseNaturalLanguage: FirebaseNaturalLanguage?
) : CalnovoProSDK {

    /**
     * These lateinit fields are filled by applicationComponent.inject(this), and reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authManager: CalnovoProAuth
    @Inject
    lateinit var contentManager: CalnovoProContent
    @Inject
    lateinit var readerManager: CalnovoProReader
    @Inject
    lateinit var preferencesManager: CalnovoProPreferences
    @Inject
    lateinit var engineManager: CalnovoProEngine
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var fileSystemRepository: FileSystemRepository
    @Inject
    lateinit var databaseRepository: DatabaseRepository
    @Inject
    lateinit var coroutineDispatchers: CoroutineDispatchers

    init {
        // Configures the event bus before anything else is set up. The default bus is process-wide
        // and can be installed once; a later SDK instance keeps the one already installed.
        EventBus.builder().apply {
            logNoSubscriberMessages(false)
            sendNoSubscriberEvent(false)
            try {
                installDefaultEventBus()
            } catch (e: EventBusException) {
                // Installed by an earlier instance.
            }
        }

        // Must come before every later step, since those steps use userRepository,
        // preferencesManager, fileSystemRepository, contentManager and coroutineDispatchers, which
        // are only set here.
        initializeInjector(application = application, configuration = calnovoApiConfiguration,
            calnovoConfiguration = calnovoConfiguration)
        userRepository.setProjectId(calnovoApiConfiguration.projectId)

        initializeAnalytics(application, calnovoApiConfiguration.applicationId,
            calnovoApiConfiguration.newsstandId, calnovoApiConfiguration.projectId)

        // Uses the injected preferences' newsstandId setter rather than the repository directly,
        // so whatever that setter does beyond storing the id also happens at startup.
        setNewsstandId(configuration = calnovoApiConfiguration)
        // Both jobs are handed to TaskLauncher with coroutineDispatchers, and the constructor does
        // not wait for them.
        setupReaderFiles()
        deleteExpiredIssues()
    }

    override fun getAuth(): CalnovoProAuth = authManager

    override fun getContent(): CalnovoProContent = contentManager

    override fun getEngine(): CalnovoProEngine = engineManager

    override fun getPreferences(): CalnovoProPreferences = preferencesManager

    override fun getReader(): CalnovoProReader = readerManager

    private fun deleteExpiredIssues() {
        TaskLauncher.launchTask(block = { contentManager.deleteExpiredIssues() },
            dispatchers = coroutineDispatchers)
    }

    private fun initializeAnalytics(application: Application,
        applicationId: Int,
        newsstandId: Int,
        projectId: Int) {
        val trackerList = calnovoConfiguration.getAnalyticsTrackerList()

        // With an empty tracker list, Analytics is never initialized and none of the ids below are
        // set.
        if (trackerList.isNotEmpty()) {
            Analytics.initialize(application)
            Analytics.setApplicationId(applicationId)
            Analytics.setNewsstandId(newsstandId)
            Analytics.setProjectId(projectId)

            // A user id of 0 or below is treated as no signed-in user and is not sent.
            if (userRepository.getUserId() > 0) {
                Analytics.setUserId(userRepository.getUserId())
            }

            trackerList.forEach { t ->
                Analytics.addTracker(t)
            }
        }
    }

    private fun initializeInjector(application: Application,
        configuration: CalnovoApiConfiguration,
        calnovoConfiguration: CalnovoConfiguration) {
        val applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(app = application,
                calnovoApiConfiguration = configuration,
                calnovoConfiguration = calnovoConfiguration,
                applicationId = configuration.applicationId,
                firebaseNaturalLanguage = firebaseNaturalLanguage))
            .build()
        applicationComponent.inject(this)
        // Publishes the component so code that is not constructor-injected can reach the same
        // object graph through ApplicationComponentSingleton.
        ApplicationComponentSingleton.setApplicationComponent(
            applicationComponent = applicationComponent)
    }

    private fun setNewsstandId(configuration: CalnovoApiConfiguration) {
        getPreferences()
            .newsstandId = configuration.newsstandId
    }

    private fun setupReaderFiles() {
        TaskLauncher.launchTask(
            block = { fileSystemRepository.uncompressReaderFiles() },
            dispatchers = coroutineDispatchers)
    }
}
