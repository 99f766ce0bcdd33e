/*
 * Launches every activity the app's manifest declares, one at a time under Robolectric, and
 * gathers every problem into one list instead of stopping at the first. intents() must run before
 * the loop: it builds one intent per fully qualified class name, maps the download service's
 * binder, and runs the sdk's reader calls for the entries built by opened(). The refresh service's
 * binder is mapped after that, once, and every activity shares it. Each activity is driven to
 * resumed, checked for null @Inject fields through injectedFields() and for undrawn views through
 * undrawn(), then torn down. A single assertion at the end reports every failure.
 */
package com.calnovo.baseapplication

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import io.supercharge.shimmerlayout.ShimmerLayout
import backend.NewsstandBackend
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.baseapplication.issue.model.SubscriptionInfo
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.common.StoryType
import app.issue.details.PurchaseType
import com.sew.news.R
import com.calnovo.baseapplication.home.domain.service.HomeRefreshService
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.TestSdk
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import javax.inject.Inject

/**
 * Every activity of the manifest, on the application the manifest names (CalnovoApplication) and the
 * stand-in backend, opened with the extras its callers (ActivityNavigator, the sdk's navigator,
 * OnboardingNavigator) put in, runs to resumed and is injected by its own component, and draws what it holds:
 * each list or pager that holds items has a layout manager and a height, each button shows a word or an image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalnovoApplication::class)
class EveryActivityOpensTest {

  /**
   * A getter, so each use reads the application of the running Robolectric environment rather than
   * one captured when the test object was built.
   */
  private val app get() = RuntimeEnvironment.getApplication()

  /**
   * setClassName(Context, String) takes its package from the context. Every name here, including
   * the sdk's and libraries' activities, therefore resolves in the app's own package, where the
   * test loop finds them in the manifest.
   */
  private fun intent(name: String) = Intent().setClassName(app, name)

  /** The intents the app's own callers build, by activity. */
  private fun intents(): Map<String, Intent> {
    // Each key must equal the manifest's fully qualified name exactly. A mismatched key makes the
    // lookup in the test loop miss, and that activity is then reported as having no caller's
    // intent.
    val base = "com.calnovo.baseapplication."
    // One issue shared by the start-reading and more-info screens. Its ids, publication 10 and
    // issue 101, are the same ids the purchase, contents and reader entries and
    // TestSdk.downloadedIssue use.
    val issue = IssueDetailView(issueName = "Ledger No. 1", publicationId = 10, publicationName = "The Morning Ledger", issueId = 101,
      country = "US", language = "English", frequency = "monthly", publisher = "Ledger Press")
    // One order result shared by both thank-you screens, each of which also gets false for
    // EXTRA_ORDER_PROMO_TYPE.
    val order = OrderResultView(true, 10, 101, 101, "The Morning Ledger", "Ledger No. 1", "", 1, 2.99, "USD")
    // Builds intents for WebViewActivity and FhLoginActivity. The title and screen-track name come
    // from string resources, and the URL is whatever NewsstandBackend.start() returns.
    val web = { name: String -> intent(name).putExtra("EXTRA_TITLE", app.getString(R.string.app_name)).putExtra("EXTRA_URL", NewsstandBackend.start()).putExtra("EXTRA_SCREEN_TRACK_NAME", app.getString(R.string.an_legal)) }
    // Base extras for the list screens. Entries chain more putExtra calls on top, and putExtra on
    // an existing key replaces its value. For example, PublicationIssueListActivity ends with
    // EXTRA_ISSUE_LIST_IDENTIFIER "10" instead of "1".
    val list = { name: String -> intent(name).putExtra("EXTRA_LIST_TITLE", "News").putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", "1").putExtra("EXTRA_IS_DEEPLINK", false) }
    // The system's part of binding: the sdk's download service, which the download binds, hands its binder over.
    val downloader = Robolectric.buildService(DownloaderService::class.java).create().get()
    // Only this component is mapped here. The refresh service's mapping is added by the test after
    // intents() returns, and the existing comment there says the order matters.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloaderService::class.java), downloader.onBind(Intent()))
    // CalnovoApplication started the sdk with the reader's own setting; Robolectric's network is a mobile one.
    CalnovoPro.sdk().preferences.downloadUsingMobileData = true
    // This has to come before the map, because mapOf evaluates its arguments eagerly. The opened {
    // } entries below call the sdk's reader for issue 101 while intents() runs.
    TestSdk.downloadedIssue(101)
    // Map order is irrelevant: the test walks the manifest's order and looks each name up. A name
    // given twice would keep only its last intent.
    return mapOf(
      base + "splash.presentation.activity.SplashActivity" to intent(StartProgram.SPLASH).setAction(Intent.ACTION_MAIN),
      base + "base.presentation.activity.WebViewActivity" to web(base + "base.presentation.activity.WebViewActivity"),
      base + "category.presentation.activity.CategoryIssueListActivity" to list(base + "category.presentation.activity.CategoryIssueListActivity"),
      base + "deeplink.DeepLinkActivity" to intent(StartProgram.DEEP_LINK).setData(Uri.parse("calnovo://publication/10")),
      StartProgram.HOME to intent(StartProgram.HOME).putExtra("TAB_MENU_ID_EXTRA", R.id.menu_shop),
      base + "issue.presentation.view.activity.AycrStartReadingActivity" to intent(base + "issue.presentation.view.activity.AycrStartReadingActivity")
        .putExtra("EXTRA_AYCR_VIEW", SubscriptionInfo(false, "", "1 month", "9.99")).putExtra("EXTRA_ISSUE_DETAIL", issue)
        .putExtra("EXTRA_ISSUE_ID", 101).putExtra("EXTRA_PUBLICATION_ID", 10),
      base + "issue.presentation.view.activity.BundleThankYouActivity" to intent(base + "issue.presentation.view.activity.BundleThankYouActivity")
        .putExtra("EXTRA_ORDER_RESULT_VIEW", order).putExtra("EXTRA_ORDER_PROMO_TYPE", false),
      base + "issue.presentation.view.activity.CampaignIssueListActivity" to list(base + "issue.presentation.view.activity.CampaignIssueListActivity").putExtra("EXTRA_CAMPAIGN_CODE", "SPRING"),
      base + "issue.presentation.view.activity.FollowedItemsListActivity" to list(base + "issue.presentation.view.activity.FollowedItemsListActivity")
        .putExtra("EXTRA_LIST_VIEW_TYPE_ID", 0).putExtra("EXTRA_LIST_TYPE", "publications").putExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE", false),
      base + "issue.presentation.view.activity.FreeTrialActivity" to intent(base + "issue.presentation.view.activity.FreeTrialActivity").putExtra("EXTRA_TARGET_KEY", 10L).putExtra("EXTRA_IS_DEEPLINK", false),
      base + "issue.presentation.view.activity.IssueCoverActivity" to intent(base + "issue.presentation.view.activity.IssueCoverActivity")
        .putExtra("COVER_EXTRA_PUBLICATION_NAME", "The Morning Ledger").putExtra("COVER_EXTRA_ISSUE_COVER_IMAGE", ""),
      base + "issue.presentation.view.activity.IssueMoreInfoActivity" to intent(base + "issue.presentation.view.activity.IssueMoreInfoActivity").putExtra("COVER_EXTRA_ISSUE_DETAIL", issue),
      base + "issue.presentation.view.activity.IssuesListActivity" to list(base + "issue.presentation.view.activity.IssuesListActivity").putExtra("EXTRA_LIST_VIEW_TYPE_ID", 0).putExtra("EXTRA_LIST_TYPE", "issues"),
      base + "issue.presentation.view.activity.MagazineProfileActivity" to intent(base + "issue.presentation.view.activity.MagazineProfileActivity")
        .putExtra("EXTRA_PUBLICATION_IDENTIFIER", 10).putExtra("EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE", "deeplink").putExtra("EXTRA_IS_DEEPLINK", true),
      base + "issue.presentation.view.activity.PublicationIssueListActivity" to list(base + "issue.presentation.view.activity.PublicationIssueListActivity").putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", "10").putExtra("EXTRA_ISSUE_CLASSIFICATION", 0),
      base + "issue.presentation.view.activity.PurchaseConfirmationActivity" to intent(base + "issue.presentation.view.activity.PurchaseConfirmationActivity")
        .putExtra("EXTRA_PRODUCT_PURCHASE", ProductPurchaseView(PurchaseType.IssueType, 1, 101, 101, 10, "The Morning Ledger")),
      base + "issue.presentation.view.activity.RecommendedIssuesListActivity" to list(base + "issue.presentation.view.activity.RecommendedIssuesListActivity").putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", "101"),
      base + "issue.presentation.view.activity.ThankYouActivity" to intent(base + "issue.presentation.view.activity.ThankYouActivity")
        .putExtra("EXTRA_ORDER_RESULT_VIEW", order).putExtra("EXTRA_ORDER_PROMO_TYPE", false),
      base + "issue.presentation.view.activity.TocListActivity" to intent(base + "issue.presentation.view.activity.TocListActivity").putExtra("EXTRA_ISSUE_ID", 101).putExtra("EXTRA_PUBLICATION_ID", 10),
      base + "library.presentation.view.activity.PublicationLibraryItemsActivity" to intent(base + "library.presentation.view.activity.PublicationLibraryItemsActivity")
        .putExtra("EXTRA_PUBLICATION_ID", 10).putExtra("EXTRA_PUBLICATION_TITLE", "The Morning Ledger").putExtra("LIBRARY_TAB_ID_EXTRA", 0),
      base + "library.presentation.view.activity.SyncLibraryActivity" to intent(base + "library.presentation.view.activity.SyncLibraryActivity"),
      base + "onboarding.presentation.view.activity.OnboardingActivity" to intent(base + "onboarding.presentation.view.activity.OnboardingActivity"),
      base + "purchases.presentation.activity.AddPaymentMethodActivity" to intent(base + "purchases.presentation.activity.AddPaymentMethodActivity")
        .putExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION", "add").putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", "profile"),
      base + "purchases.presentation.activity.GiapMigrationInfoActivity" to intent(base + "purchases.presentation.activity.GiapMigrationInfoActivity"),
      base + "purchases.presentation.activity.InternationalStoresActivity" to intent(base + "purchases.presentation.activity.InternationalStoresActivity"),
      base + "purchases.presentation.activity.NavigationListActivity" to intent(base + "purchases.presentation.activity.NavigationListActivity")
        .putExtra("EXTRA_PREFS_SCREEN", "SUPPORT").putExtra("EXTRA_TITLE", "Support"),
      base + "purchases.presentation.activity.PaymentSummaryActivity" to intent(base + "purchases.presentation.activity.PaymentSummaryActivity").putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", "profile"),
      base + "purchases.presentation.activity.RestorePurchaseActivity" to intent(base + "purchases.presentation.activity.RestorePurchaseActivity"),
      base + "settings.presentation.ThirdPartyLibrariesActivity" to intent(base + "settings.presentation.ThirdPartyLibrariesActivity"),
      base + "story.presentation.view.FeaturedArticlesActivity" to intent(base + "story.presentation.view.FeaturedArticlesActivity"),
      base + "user.presentation.view.activity.Auth0AuthenticationActivity" to intent(base + "user.presentation.view.activity.Auth0AuthenticationActivity").putExtra("AUTH0_AUTHENTICATION_KEY", "token"),
      base + "user.presentation.view.activity.AuthenticationActivity" to intent(base + "user.presentation.view.activity.AuthenticationActivity")
        .putExtra("sign_in", true).putExtra("sign_in_title", "Sign in").putExtra("sign_in_process_source_screen", "profile"),
      base + "user.presentation.view.activity.ChangePasswordActivity" to intent(base + "user.presentation.view.activity.ChangePasswordActivity"),
      base + "user.presentation.view.activity.FhLoginActivity" to web(base + "user.presentation.view.activity.FhLoginActivity"),
      "com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity" to opened { CalnovoPro.sdk().reader.openArticle(101, 1001, null) },
      "com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity" to opened { CalnovoPro.sdk().reader.openReaderByStory(101, 1001) },
      "com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity" to opened { CalnovoPro.sdk().reader.openReaderByPage(101, 0) },
      "com.calnovo.sdk.presentation.reader.view.activity.ExternalArticleActivity" to intent("com.calnovo.sdk.presentation.reader.view.activity.ExternalArticleActivity")
        .putExtra("EXTRA_TITLE", "News").putExtra("EXTRA_AUTHOR", "Desk").putExtra("EXTRA_URL", NewsstandBackend.start()),
      "com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity" to intent("com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity")
        .putExtra("EXTRA_IMAGE_NAME", "cover").putParcelableArrayListExtra("EXTRA_GALLERY_IMAGE_LIST", arrayListOf(GalleryImage("cover", NewsstandBackend.start(), null, null))),
      "com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity" to intent("com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity"),
      "com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity" to intent("com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity")
        .putExtra("EXTRA_PREVIEW_ARTICLE_INFORMATION", PreviewArticleInformation(1001, "A quiet week in the markets", "", "", 101, "Ledger No. 1", "", 10, "The Morning Ledger", null)),
      "com.calnovo.sdk.presentation.reader.view.activity.ReaderWebViewActivity" to intent("com.calnovo.sdk.presentation.reader.view.activity.ReaderWebViewActivity")
        .putExtra("EXTRA_URL", NewsstandBackend.start()).putExtra("EXTRA_TITLE", "News"),
      "com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity" to intent("com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity")
        .putExtra("EXTRA_STORY_TYPE", StoryType.values().first()).putExtra("EXTRA_PUBLICATION_ID", 10).putExtra("EXTRA_ISSUE_ID", 101).putExtra("EXTRA_STORY_ID", 1001)
        .putExtra("EXTRA_PUBLICATION_TITLE", "The Morning Ledger").putExtra("EXTRA_ISSUE_TITLE", "Ledger No. 1").putExtra("EXTRA_STORY_TITLE", "A quiet week in the markets").putExtra("EXTRA_COVER_IMAGE", ""),
      "com.braintreepayments.api.BraintreeBrowserSwitchActivity" to intent("com.braintreepayments.api.BraintreeBrowserSwitchActivity")
        .setAction(Intent.ACTION_VIEW).setData(Uri.parse("com.sew.news.braintree://onetouch/v1/cancel")),
      "zendesk.support.guide.HelpCenterActivity" to intent("zendesk.support.guide.HelpCenterActivity"),
    )
  }

  /** The intent the sdk's navigator starts for [open]. */
  private fun opened(open: suspend () -> Unit): Intent {
    // runBlocking runs the suspend call to completion on the test thread, so the sdk's navigator
    // has started its screen before TestSdk.openedScreen() is read.
    runBlocking { open() }
    return TestSdk.openedScreen()
  }

  @Test
  fun everyActivityInTheManifestOpensInjected() {
    // GET_ACTIVITIES fills the activities array, and the !! fails the test at once if none are
    // declared. The names are fully qualified, matching the keys of intents().
    val manifest = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
    // Called before the refresh service is registered, because intents() registers the download
    // service's binder, and the refresh mapping has to come after it.
    val intents = intents()
    // The system's part of binding: the refresh service that the lists bind is created and hands its binder over
    // (registered after the sdk's download service, whose binder Robolectric would hand out otherwise).
    val refresh = Robolectric.buildService(HomeRefreshService::class.java).create().get()
    // One created service and its binder, shared by every activity in the loop rather than made
    // afresh per screen.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HomeRefreshService::class.java), refresh.onBind(Intent()))
    // Failures are collected across all activities, so one screen that cannot open does not hide
    // problems in the screens after it.
    val failures = mutableListOf<String>()
    for (name in manifest) {
      // The class is needed twice: to build the activity and to find its @Inject fields.
      val cls = Class.forName(name)
      // When the name has no intent, run records the failure and yields null, and the second elvis
      // operator then continues with the next manifest name. Such an activity is never launched.
      val intent = intents[name] ?: run { failures += "$name: no caller's intent"; return@run null } ?: continue
      @Suppress("UNCHECKED_CAST")
      val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
      try {
        // setup() drives create, start, postCreate, resume and visible. Idling the main looper
        // then runs whatever the activity posted during startup before its fields and views are
        // checked.
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // setAccessible lets private fields be read. Any @Inject field still null after startup is
        // listed by name, for example "not injected [presenter]".
        val notInjected = injectedFields(cls).filter { it.isAccessible = true; it.get(activity) == null }.map { it.name }
        if (notInjected.isNotEmpty()) failures += "$name: not injected $notInjected"
        // Each reason from the view walk is prefixed with the activity's class name, one failure
        // entry per view.
        undrawn(activity.window.decorView).forEach { failures += "$name: $it" }
      } catch (e: Throwable) {
        // Catches Throwable, so errors such as NoClassDefFoundError or assertion errors are
        // recorded too. Only the message's first line and the top three stack frames, joined by "
        // < ", are kept, plus the same for a cause if present. An example is "Name:
        // IllegalStateException: msg at a < b < c".
        failures += "$name: ${e.javaClass.simpleName}: ${e.message?.lineSequence()?.firstOrNull()} at ${e.stackTrace.take(3).joinToString(" < ")}" +
          (e.cause?.let { c -> " (cause ${c.javaClass.simpleName}: ${c.message?.lineSequence()?.firstOrNull()} at ${c.stackTrace.take(3).joinToString(" < ")})" } ?: "")
      } finally {
        // Each teardown step is wrapped in runCatching, so an activity that failed during setup,
        // or throws while closing, neither stops the loop nor replaces the failure already
        // recorded. The idle afterwards runs work posted during teardown before the next activity
        // starts.
        runCatching { controller.pause().stop().destroy() }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
      }
    }
    // The expected value is the empty list, and the message is every failure on its own line, so
    // one run shows all failing screens.
    assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
  }

  /** What a shown view holds and does not draw: a list or pager with items but no layout manager or no height, a button with no word or image. */
  private fun undrawn(view: View): List<String> {
    // A loading placeholder (ShimmerLayout) draws blocks, not words.
    if (!view.isShown || view is ShimmerLayout) return emptyList()
    // The label is the view's resource entry name. It falls back to the class's simple name when
    // the view has no id or when the lookup throws.
    val id = if (view.id == View.NO_ID) view.javaClass.simpleName else runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
    // Only lists and pagers count items, and a missing adapter counts as 0. Empty or adapter-less
    // lists are therefore never reported as undrawn.
    val items = when (view) {
      is RecyclerView -> view.adapter?.itemCount ?: 0
      is ViewPager -> view.adapter?.count ?: 0
      is ViewPager2 -> view.adapter?.itemCount ?: 0
      else -> 0
    }
    // when takes the first matching branch, so each view reports at most one problem. A
    // RecyclerView with 3 items, no layout manager and 0 height gets only the layout-manager
    // message.
    val own = when {
      view is RecyclerView && items > 0 && view.layoutManager == null -> listOf("list $id holds $items items and has no layout manager")
      // Applies to all three item-holding types, so a pager with pages but no height is caught as
      // well.
      items > 0 && view.height == 0 -> listOf("$id holds $items items and is 0 high")
      // For a plain Button the as? cast gives null, so only its text and its four compound
      // drawables decide. A CompoundButton such as a checkbox also passes if it has a button
      // drawable. ImageButton is not a Button subclass, so it has its own check.
      view is Button && view.text.isNullOrBlank() && view.compoundDrawables.all { it == null } && (view as? CompoundButton)?.buttonDrawable == null -> listOf("button $id shows no text or image")
      view is ImageButton && view.drawable == null -> listOf("button $id shows no image")
      else -> emptyList()
    }
    // Depth-first: a view's own problem comes before those of its children. A view that is not
    // shown returns early, so nothing inside it is checked.
    return own + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { undrawn(g.getChildAt(it)) } } ?: emptyList())
  }

  private fun injectedFields(cls: Class<*>): List<java.lang.reflect.Field> =
    generateSequence(cls) { it.superclass }.takeWhile { it != Activity::class.java }
      .flatMap { it.declaredFields.asSequence() }.filter { it.isAnnotationPresent(Inject::class.java) }.toList()

  companion object {
    // JUnit 4 requires @BeforeClass methods to be static. @JvmStatic makes this companion function
    // a static method of the test class.
    @JvmStatic
    @BeforeClass
    fun backend() {
      // Runs once, before the test and therefore before intents() builds URLs from
      // NewsstandBackend.start().
      NewsstandBackend.start()
    }
  }
}
