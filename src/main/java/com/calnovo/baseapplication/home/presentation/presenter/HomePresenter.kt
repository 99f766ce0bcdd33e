/*
 * Presents the home screen's navigation choices: opening featured articles, choosing between the
 * reader and an issue's profile page, and forwarding issue details and deep links. It also reacts
 * to connectivity and tab changes. Repository queries run through runTask with the injected
 * dispatchers, and a blocking progress indicator is shown before each one and hidden in both the
 * success and error callbacks. The reader-or-profile decision checks login first, then whether the
 * issue is in the library, then entitlement from the mapped issue details. registerServices binds
 * the refresh service and adds this presenter as a network listener, and unregisterServices undoes
 * both, so the two calls are meant to be paired.
 */
package com.calnovo.baseapplication.home.presentation.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import com.sew.news.R
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.home.SessionTracker
import com.calnovo.baseapplication.home.presentation.view.activity.HomeFragmentAdapter
import com.calnovo.baseapplication.home.presentation.view.activity.HomeNavigator
import com.calnovo.baseapplication.home.presentation.view.activity.HomeView
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.sdk.domain.model.external.ArticleInformation
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.library.store.LibraryIssueStore
import app.issue.details.SubscriptionKind
import app.review.dialog.ReviewDialogHost
import app.sharing.model.ShareOrigin

class HomePresenter(
    private val contractView: HomeNavigator,
    private val homeInteractor: SessionTracker,
    private val connectivityServiceConnection: RefreshServiceConnection,
    private val calnovoSdkInteractor: IssueReader,
    private val validationInteractor: ValidationInteractor,
    private val userManagerRepository: UserPreferences,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val newsstandInteractor: IssueDetailsRepository,
    private val configurationRepository: ConfigurationRepository,
    private val issueMapper: EntitlementMapper,
    private val reviewInteractor: ReviewDialogHost,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val navigator: AppNavigator,
    private val application: Application,
    private val resourcesRepository: ResourceProvider,
) : TaskManager(), HomeView {

    private fun openReader(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int?,
        articleId: Int?,
    ) {
        // Switches to the library before opening the reader, so the reader opens from the library
        // context.
        contractView.goToLibrary()
        contractView.openReader(publicationId, issueId, pageIndex, articleId)
    }

    override fun openFeaturedArticle(
        issueId: Int,
        articleId: Int,
        tabItem: String,
    ) {
        contractView.showBlockingProgress()
        // Hides the progress indicator on both outcomes; an error also shows the generic error
        // message.
        runTask(
            block = {
                calnovoSdkInteractor.openArticle(
                    issueId,
                    articleId,
                    ShareOrigin.EXPLORE,
                    tabItem,
                    ctaSource = resourcesRepository.getFormattedString(
                        R.string.an_param_article_counter_cta_source_deeplink,
                    ),
                )
            },
            onSuccess = { contractView.hideBlockingProgress() },
            onError = {
                contractView.hideBlockingProgress()
                contractView.showUnexpectedError()
            },
            dispatchers = coroutineDispatchers,
        )
    }

    override fun openMagazineProfileOrReader(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int?,
        articleId: Int?,
        sourceScreen: String?,
    ) {
        contractView.showBlockingProgress()
        // Signed-out users skip the access check and go straight to the profile page.
        if (userManagerRepository.isUserLogged()) {
            runTask(
                block = {
                    isIssueAlreadyInLibrary(issueId) && hasAccessToMagazine(publicationId, issueId)
                },
                onSuccess = { hasAccess ->
                    contractView.hideBlockingProgress()
                    if (hasAccess) {
                        openReader(publicationId, issueId, pageIndex, articleId)
                    } else {
                        // With no access and a null sourceScreen, nothing is opened; only the
                        // progress indicator is hidden.
                        sourceScreen?.let { openMagazineProfile(publicationId, issueId, it) }
                    }
                },
                onError = {
                    contractView.hideBlockingProgress()
                    contractView.showUnexpectedError()
                },
                dispatchers = coroutineDispatchers,
            )
        } else {
            contractView.hideBlockingProgress()
            sourceScreen?.let { openMagazineProfile(publicationId, issueId, sourceScreen) }
        }
    }

    override fun openFeaturedArticlesList(publicationId: String?) {
        navigator.navigateToFeaturedArticlesList(publicationId)
    }

    override fun openIssueDetail(
        articleInformation: ArticleInformation,
        sourceScreen: String,
    ) {
        // Copies the article's issue fields into an IssueItem so the detail screen can show name
        // and cover without fetching them.
        val issue = with(articleInformation) {
            IssueItem(
                issueId = issueId,
                publicationId = publicationId,
                issueName = issueName,
                coverImage = issueCover,
                publicationName = publicationName,
            )
        }
        // The issue goes through the bundle under EXTRA_ISSUE_VIEW, not the issue parameter, which
        // stays null.
        navigator.navigateToIssueDetail(
            issue = null,
            bundle = BundleBuilder(
                "EXTRA_ISSUE_VIEW" to issue,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen,
            ),
        )
    }

    override fun isLatestNewsIncluded(): Boolean = configurationRepository.hasLatestNewsTab()

    private fun openMagazineProfile(
        publicationId: Int,
        issueId: Int,
        sourceScreen: String,
    ) {
        // Switches to the storefront first. Only the ids are known here, so the name and cover are
        // left null.
        contractView.openStorefront()
        val issue = IssueItem(
            issueId = issueId,
            publicationId = publicationId,
            issueName = null,
            coverImage = null,
        )

        navigator.navigateToIssueDetail(
            issue = null,
            bundle = BundleBuilder(
                "EXTRA_ISSUE_VIEW" to issue,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen,
            ),
        )
    }

    suspend fun hasAccessToMagazine(
        publicationId: Int,
        issueId: Int,
    ): Boolean {
        // Fetches issue and publication details together and passes null as the third argument.
        val (issueDetail, publicationDetail) = newsstandInteractor.getIssueAndPublicationDetails(
            publicationId,
            issueId,
            null,
        )
        val detailView = issueMapper.mapToIssueDetailView(issueDetail, publicationDetail)
        // Falls back to UNKNOWN when there is no default subscription or it has no product, so the
        // subscription check still gets a kind.
        val subscriptionKind = detailView.defaultSubscriptionView?.product?.type
            ?: SubscriptionKind.UNKNOWN

        val hasAccessToSingleIssue =
            validationInteractor.hasAccessToSingleIssue(publicationId, issueId)

        // Single-issue access short-circuits the check. For example, a purchased issue returns
        // true without querying subscription access, while an unpurchased one depends entirely on
        // the subscription result.
        return hasAccessToSingleIssue ||
                validationInteractor.hasAccessToSubscription(
                    subscriptionKind,
                    publicationId,
                    issueId,
                )
    }

    suspend fun isIssueAlreadyInLibrary(issueId: Int): Boolean {
        // Matches by issueId alone. An empty downloaded list gives false.
        return newsstandsDatabaseRepository.getDownloadedIssues().any { it.issueId == issueId }
    }

    override fun onConnectionAvailable() {
        // Regaining connectivity reloads every tab so content that failed offline is fetched
        // again.
        contractView.reloadAllTabs()
    }

    override fun onConnectionLost() {
        // do nothing
    }

    override fun registerServices() {
        // BIND_AUTO_CREATE creates the service if it is not running. The listener is added after
        // the bind request, whether or not the bind succeeds.
        application.bindService(
            Intent(application, HomeRefreshService::class.java),
            connectivityServiceConnection,
            Context.BIND_AUTO_CREATE,
        )
        connectivityServiceConnection.addNetworkListener(this)
    }

    override fun registerSessionStart() {
        homeInteractor.registerSessionStart()
    }

    override fun unregisterServices() {
        // Unbinds only while the bound flag is set, because Android's unbindService throws for a
        // connection that is not bound. Clearing the flag makes repeated calls skip the unbind.
        if (connectivityServiceConnection.bound) {
            application.unbindService(connectivityServiceConnection)
            connectivityServiceConnection.bound = false
        }
        // Removes the listener even when the service was never bound.
        connectivityServiceConnection.removeNetworkListener(this)
    }

    fun openDeepLink(deepLinkUrl: String) {
        navigator.navigateToDeepLinkActivity(deepLinkUrl)
    }

    override fun onFragmentShown(key: HomeFragmentAdapter.FragmentKey) {
        // Shows the review dialog only when the storefront tab appears; other tabs are ignored.
        if (key is HomeFragmentAdapter.FragmentKey.StorefrontKey) {
            reviewInteractor.showReviewDialogIfAvailable()
        }
    }

    /**
     * Reads login state from the session tracker, while openMagazineProfileOrReader reads it from
     * the user preferences.
     */
    override fun isUserLogged() = homeInteractor.isUserLogged()
}
