/*
 * Lists the application-wide objects an implementation must hand out, one parameterless accessor
 * per type, plus one method that fills the injectable members of an SdkManager. Callers that hold
 * a built implementation can read shared repositories, interactors, preferences, dispatchers and
 * the analytics tracker from it. The interface is internal, so only code in the same module can
 * see or implement it.
 */
package com.calnovo.sdk.presentation.dagger.component

import android.app.Application
import android.content.SharedPreferences

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.SdkManager
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoProAuth
import com.calnovo.sdk.CalnovoProContent
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.CalnovoProReader
import com.calnovo.sdk.data.webservice.RetrofitAdapter
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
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
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager

import app.coroutine.CoroutineDispatchers

import javax.inject.Singleton

/**
 * Under Dagger, bindings carrying this same scope are created once per graph instance, while
 * unscoped bindings behind an accessor may give a new object on each call.
 */
@Singleton
internal interface ApplicationComponent {

    fun app(): Application

    fun retrofitAdapter(): RetrofitAdapter

    fun articleRepository(): ArticleRepository

    fun htmlCleanerInteractor(): HtmlCleanerInteractor

    fun fileSystemRepository(): FileSystemRepository

    fun languageIdentifierManager(): LanguageIdentifierManager

    fun configurationRepository(): ReaderConfigurationRepository

    fun sharedPreferences(): SharedPreferences

    fun calnovoAuth(): CalnovoProAuth

    fun calnovoContent(): CalnovoProContent

    fun calnovoEngine(): CalnovoProEngine

    fun calnovoReader(): CalnovoProReader

    fun calnovoPreferences(): CalnovoProPreferences

    /**
     * Dagger matches provision methods by return type, so this accessor's name can change without
     * changing the binding it returns.
     */
    fun providesCalnovoApiConfiguration(): CalnovoApiConfiguration

    fun bookmarkRepository(): BookmarkNetworkRepository

    fun bookmarkInteractor(): BookmarkInteractor

    fun downloaderInteractor(): DownloaderInteractor

    fun downloadServiceInteractor(): DownloadServiceInteractor

    fun downloaderLauncher(): DownloaderLauncher

    fun downloaderListenerInteractor(): DownloaderListenerInteractor

    fun sdkNavigator(): SdkNavigator

    /**
     * Handing out dispatchers from the graph lets one binding decide which threads reader work
     * runs on.
     */
    fun readerCoroutinesDispatchers(): CoroutineDispatchers

    /**
     * The return type, not the method name, selects the binding: this accessor yields an
     * IssueDownloaderInteractor.
     */
    fun issueReaderInteractor(): IssueDownloaderInteractor

    fun downloadIssueRequestFactory(): DownloadIssueRequestFactory

    fun engineDatabaseRepository(): DatabaseRepository

    fun firebaseNaturalLanguage(): FirebaseNaturalLanguage

    fun sdkContentProvider(): SdkContentProvider

    fun pdfPasswordRepository(): PdfPasswordRepository

    fun connectivityRepository(): ConnectivityRepository

    fun notificationRepository(): NotificationRepository

    fun issueRepository(): IssueRepository

    fun userRepository(): UserRepository

    /**
     * Typed as the analytics EventTracker interface, so callers do not depend on a concrete
     * tracker.
     */
    fun calnovoAnalyticsRepository(): EventTracker

    /**
     * Members-injection fills the injectable fields and methods of the given SdkManager from this
     * graph; they stay unset until this call runs.
     */
    fun inject(sdkManager: SdkManager)

}
