/*
 * Turns a deep link URI into in-app navigation. checkDeepLinkNavigation passes the URI to the
 * router inside runTask, and a returned DeepLinkResponse goes to navigateToDeepLink, which
 * switches on its type code and casts its arguments to the class that branch expects. Each open
 * method then drives the navigator, some in two calls that first select a home tab and then
 * request a screen. The class declares no fields beyond its injected collaborators.
 */
package com.calnovo.baseapplication.deeplink

import android.net.Uri
import f.k.d.c.tasks.Destroyable
import com.sew.news.R
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.core.data.model.BundleBuilder
import app.paywall.config.resources.ResourceProvider
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager

interface DeepLinkPresenter : Destroyable {

    fun checkDeepLinkNavigation(uri: Uri)
}

class DeepLinkPresenter2(
    private val navigator: AppNavigator,
    private val deepLinkInteractor: DeepLinkRouter,
    private val resourcesRepository: ResourceProvider,
    private val coroutineDispatchers: CoroutineDispatchers
) : DeepLinkPresenter, TaskManager() {

    override fun checkDeepLinkNavigation(uri: Uri) {
        // openScreenWith is a suspend function, so it runs inside the task block; only onSuccess
        // is passed here, so navigation happens only when the router returns a response.
        runTask(
            { deepLinkInteractor.openScreenWith(uri) },
            onSuccess = { navigateToDeepLink(it) },
            dispatchers = coroutineDispatchers
        )
    }

    private fun navigateToDeepLink(response: DeepLinkResponse) {
        // Each branch casts response.arguments with as, so a type code paired with another
        // arguments class throws ClassCastException; home, library, sign-up, sign-in, preferences
        // and latest news ignore the arguments.
        when (response.type) {
            HOME -> openHome()
            EXPLORE -> openExplore(response.arguments as ExploreArguments)
            EXPLORE_ARTICLE -> openExploreArticle(response.arguments as ExploreArguments)
            ISSUE_PROFILE -> openIssueProfile(
                response.arguments as DeepLinkIssueProfileArguments
            )
            PRODUCT_PAGE -> openProductPage(response.arguments as ProductArguments)
            LIBRARY -> openLibrary()
            SIGN_UP_EMAIL -> openSignUpEmailPrefilled(
                response.arguments as EmailArguments
            )
            ISSUE_LIST -> openIssueList(response.arguments as DeepLinkIssueListArguments)
            SIGN_UP -> openSignUp()
            FH_SIGN_UP -> openFhSignUp()
            CATEGORY -> openCategory(response.arguments as CategoryArguments)
            CAMPAIGN_ISSUE_LIST -> openCampaignIssueList(response.arguments as CampaignArguments)
            SUBSCRIPTION_PAGE -> openSubscriptionPage(
                response.arguments as DeepLinkSubscriptionArguments
            )
            SEARCH -> openSearch(response.arguments as DeepLinkSearchArguments)
            FH_SIGN_IN -> openFhSignIn()
            PREFERENCES -> openPreferences()
            READER_ARTICLE -> openArticleInReader(response.arguments as DeepLinkReaderArguments)
            READER -> openReaderThroughLibrary(response.arguments as DeepLinkReaderArguments)
            LATEST_NEWS -> openLatestNews()
        }
    }

    private fun openHome() {
        navigator.navigateToHome()
    }

    private fun openSignUpEmailPrefilled(arguments: EmailArguments) {
        navigator.navigateToSignUpWithEmailDeepLink(arguments.email)
    }

    private fun openFhSignIn() {
        // Selects the account tab before requesting the sign-in screen, the same two-call order
        // openPreferences uses.
        navigator.navigateToHomeAndSelectAccountTab()
        navigator.navigateToFHSignInFromDeepLink()
    }

    private fun openFhSignUp() {
        navigator.navigateToFHPartialSignInFromDeepLink()
    }

    private fun openLatestNews() {
        // Opens the explore tab with no tab name and true as the flag, where openExplore always
        // passes false.
        navigator.navigateToHomeAndSelectExploreTab(null, true)
    }

    private fun openPreferences() {
        navigator.navigateToHomeAndSelectAccountTab()
        // The title comes from a string resource, and the screen is identified by the enum
        // constant's name.
        navigator.navigateToScreen(
            resourcesRepository.getFormattedString(R.string.profile_preferences),
            NavigationListScreen.PREFERENCES.name
        )
    }

    // Sign-up links land on the library tab.
    private fun openSignUp() {
        navigator.navigateToHomeAndSelectLibraryTab()
    }

    private fun openSearch(arguments: DeepLinkSearchArguments) {
        // The router stores an empty string for a missing keyword, so search opens with an empty
        // term instead of failing.
        navigator.navigateToHomeAndSelectSearchTab(arguments.getSearchparam())
    }

    private fun openSubscriptionPage(arguments: DeepLinkSubscriptionArguments) {
        navigator.navigateToHomeAndOpenSubscriptionDialog(
            arguments.getPublicationId().toInt()
        )
    }

    private fun openExplore(arguments: ExploreArguments? = null) {
        // Every read uses ?., so empty arguments give (null, false, null, null), and arguments
        // holding tab free and issue 7 give (free, false, 7, null).
        navigator.navigateToHomeAndSelectExploreTab(
            arguments?.exploreTab,
            false,
            arguments?.issueId,
            arguments?.articleId
        )
    }

    private fun openExploreArticle(arguments: ExploreArguments) {
        // Missing issue or article ids are passed as 0, not null.
        navigator.navigateToHomeAndOpenFeaturedArticle(
            arguments.issueId ?: 0,
            arguments.articleId ?: 0
        )
    }

    private fun openIssueProfile(arguments: DeepLinkIssueProfileArguments) {
        // With an issue id, the detail screen gets a bundle holding an IssueItem of issue and
        // publication ids plus the source screen; without one it opens from publication id and
        // source screen only.
        arguments.getIssueId()?.let { issueId ->
            navigator.navigateToIssueDetail(
                null,
                BundleBuilder(
                    "EXTRA_ISSUE_VIEW" to IssueItem(
                        issueId,
                        arguments.getPublicationId(),
                        null,
                        null,
                        null
                    ),
                    "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to arguments.getSourceScreen()
                ),
                true
            )
        } ?: run {
            navigator.navigateToIssueDetail(
                arguments.getPublicationId(),
                arguments.getSourceScreen(),
                true
            )
        }
    }

    private fun openProductPage(arguments: ProductArguments) {
        navigator.navigateToFreeTrialDisclaimerPage(
            arguments.productId
        )
    }

    private fun openLibrary() {
        navigator.navigateToHomeAndSelectLibraryTab()
    }

    private fun openIssueList(arguments: DeepLinkIssueListArguments) {
        // A null list type becomes an empty string; sort and user id are passed as returned, and 3
        // is a fixed argument.
        navigator.navigateToIssueList(
            arguments.getListd(),
            arguments.getListTitle(),
            arguments.getListType() ?: "",
            arguments.getSortBy(),
            3,
            arguments.getUserId()
        )
    }

    private fun openCategory(arguments: CategoryArguments) {
        // Both getters cast to non-null types, so id and name must have been added, which the
        // router does only after validating them.
        navigator.navigateToCategoryIssueList(arguments.categoryId, arguments.categoryName, true)
    }

    private fun openCampaignIssueList(arguments: CampaignArguments) {
        // These non-null getters hold because the router always sets all three keys, using empty
        // strings for missing parameters.
        navigator.navigateToCampaignList(
            arguments.listId,
            arguments.listTitle,
            arguments.campaignCode,
            true
        )
    }

    private fun openReaderThroughLibrary(arguments: DeepLinkReaderArguments) {
        // Page index and article id are forwarded as read; the router adds them only when their
        // query values are numeric.
        navigator.navigateToMagazineProfileOrOpenIssue(
            arguments.getPublicationId(),
            arguments.getIssueId(),
            arguments.getPageIndex(),
            arguments.getArticleId(),
            arguments.getSourceScreen()
        )
    }

    private fun openArticleInReader(arguments: DeepLinkReaderArguments) {
        // No article id means no navigation at all; the issue id is forwarded as its getter
        // returns it.
        arguments.getArticleId()?.let { articleId ->
            navigator.navigateToHomeAndOpenFeaturedArticle(arguments.getIssueId(), articleId)
        }
    }
}
