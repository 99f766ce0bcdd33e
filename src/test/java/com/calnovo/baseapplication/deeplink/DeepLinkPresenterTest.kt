/*
 * Feeds links to DeepLinkPresenter2, which is built with an ActivityNavigator on a Robolectric
 * activity, DeepLinkRouterImpl and Unconfined dispatchers. It then reads the intent the activity's
 * shadow recorded and checks the target class name and extras for a category link and an
 * issue-profile link. It also checks that an unknown or malformed link opens the home screen on
 * the shop tab.
 */
package com.calnovo.baseapplication.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.coroutine.CoroutineDispatchers
import app.paywall.config.user.UserPreferences
import app.resources.ResourceStringProvider
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.logging.LogErrorReporter
import com.calnovo.baseapplication.navigation.ActivityNavigator
import com.sew.news.R
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * A link goes through the router and the presenter that DeepLinkModule builds, and the navigator
 * starts the screen the link names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkPresenterTest {

    /**
     * setup() takes the activity through create, start and resume, so the navigator can start
     * activities from it and its shadow records them.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The routes used here never read the user's settings; any read fails the test. */
    private val userPreferences = Proxy.newProxyInstance(
        UserPreferences::class.java.classLoader, arrayOf(UserPreferences::class.java)
    ) { _, method, _ -> throw AssertionError("read ${method.name}") } as UserPreferences

    /**
     * Unconfined dispatchers let the navigation finish inside checkDeepLinkNavigation, before open
     * reads the started intent.
     */
    private val presenter: DeepLinkPresenter = DeepLinkPresenter2(
        ActivityNavigator(activity),
        DeepLinkRouterImpl(userPreferences, LogErrorReporter()),
        ResourceStringProvider(activity.resources),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    )

    private fun open(link: String): Intent {
        presenter.checkDeepLinkNavigation(Uri.parse(link))
        // nextStartedActivity takes the oldest recorded start off the queue, so each open sees
        // only its own link's intent; if nothing was started, the non-null Intent return type
        // throws.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun categoryLinkOpensThatCategoryList() {
        // categoryId=7 comes back as the string "7" in the list-identifier extra, and categoryName
        // becomes the list title.
        val intent = open("https://news.example/category?categoryId=7&categoryName=Sports")
        assertEquals(
            "com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity",
            intent.component?.className
        )
        assertEquals("7", intent.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER"))
        assertEquals("Sports", intent.getStringExtra("EXTRA_LIST_TITLE"))
        assertTrue(intent.getBooleanExtra("EXTRA_IS_DEEPLINK", false))
    }

    @Test
    fun issueProfileLinkOpensTheIssueAsADeepLink() {
        val intent = open("https://news.example/issueProfile?publicationId=10&issueId=101")
        assertEquals(
            "com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity",
            intent.component?.className
        )
        // !! fails the test at once if no IssueItem was put in the intent.
        val issue = intent.getParcelableExtra("EXTRA_ISSUE_VIEW", IssueItem::class.java)!!
        // The link's issueId=101 and publicationId=10 are copied into the IssueItem's matching
        // fields.
        assertEquals(101 to 10, issue.issueId to issue.publicationId)
        assertEquals("Deeplink", intent.getStringExtra("EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE"))
        assertTrue(intent.getBooleanExtra("EXTRA_IS_DEEPLINK", false))
    }

    @Test
    fun unknownOrIncompleteLinkFallsBackToTheStorefront() {
        // The second link has a categoryId that is not a number, and it takes the same fallback as
        // an unknown path.
        for (link in listOf("https://news.example/nowhere", "https://news.example/category?categoryId=x")) {
            val intent = open(link)
            assertEquals("com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity", intent.component?.className)
            // The default of 0 differs from menu_shop, so a missing tab extra fails the check.
            assertEquals(R.id.menu_shop, intent.getIntExtra("TAB_MENU_ID_EXTRA", 0))
        }
    }
}
