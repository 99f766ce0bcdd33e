/*
 * Turns navigation requests into Android activity launches for one host activity. Most methods
 * fetch the activity from the reference the base class holds and do nothing if it is gone. They
 * build an explicit Intent that names its target by a fully qualified class-name string, attach
 * extras under string keys, and start it, usually for a result with a fixed request code. Key
 * strings and class names are only checked at runtime, so a typo or a renamed target compiles but
 * throws ActivityNotFoundException when launched. A few methods fire implicit intents for email,
 * the Play Store and arbitrary URLs.
 */
package com.calnovo.baseapplication.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calnovo.core.data.model.BundleBuilder
import f.k.d.c.navigation.ActivityScreenNavigator
import f.k.d.c.ui.TextUtils
import com.sew.news.R
import java.net.URI

/**
 * Declares no fields of its own, and every navigate method calls activity.get() again. An instance
 * can therefore outlive its activity; once the reference returns null, the methods that guard with
 * a safe call launch nothing.
 */
class ActivityNavigator(activity: Activity) : ActivityScreenNavigator(activity), AppNavigator {

    /**
     * The fragment must be attached when this runs. fragment.activity is null before attach and
     * after detach, and the !! then throws NullPointerException during construction.
     */
    constructor(fragment: Fragment) : this(fragment.activity!!)

    /* Auxiliary Functions */

    private fun createIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * Shared launcher for the issue-detail screen. sharedView is typed Any? so that callers with
     * no view can pass null. Anything that is not a View, null included, takes the plain launch
     * with request code 1011.
     */
    private fun navigateIssueDetail(sharedView: Any?, bundle: Bundle) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity"
                )
                intent.putExtras(bundle)
                if (sharedView !is View) activity.startActivityForResult(intent, 1011)
                else {
                    // The view gets the same name that is passed as the target transition name, so
                    // the detail screen's element with that name animates from this view. Any name
                    // the view already carried is overwritten.
                    sharedView.transitionName = activity.getString(R.string.issue_detail_transition)
                    activity.startActivityForResult(
                        intent, 1011,
                        ActivityOptions.makeSceneTransitionAnimation(
                            activity, sharedView, activity.getString(
                                R.string.issue_detail_transition
                            )
                        ).toBundle()
                    )
                }
            }
        }
    }

    /* AppNavigator implementation */

    override fun navigateToAycrPurchaseSummary(extras: BundleBuilder) {
        // Request code 1007 is also used by navigateToPurchaseSummary, which starts the same
        // PurchaseConfirmationActivity. A result handler keyed on 1007 receives both flows and can
        // only tell them apart by the returned data.
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity"
                )
                // This method adds no extras of its own. The confirmation screen sees exactly what
                // the builder held when toBundle was called.
                intent.putExtras(extras.toBundle())
                activity.startActivityForResult(intent, 1007)
            }
        }
    }

    override fun navigateToAycrStartReading(extras: BundleBuilder) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.AycrStartReadingActivity"
                )
                intent.putExtras(extras.toBundle())
                // 1022 is used by this launch and no other in this class.
                activity.startActivityForResult(intent, 1022)
            }
        }
    }

    override fun navigateToAycrThankYouPage(extras: BundleBuilder) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.BundleThankYouActivity"
                )
                intent.putExtras(extras.toBundle())
                // Shares request code 1010 with navigateToThankYouPage, which starts a different
                // thank-you activity.
                activity.startActivityForResult(intent, 1010)
            }
        }
    }

    override fun navigateToCCPA(titleRes: Int, urlRes: Int) {
        // Title and URL are both resource ids resolved against the activity, so callers pass
        // R.string ids, not text. An unknown id makes getString throw Resources.NotFoundException
        // before anything is launched.
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.base.presentation.activity.WebViewActivity"
                )
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                intent.putExtra("EXTRA_URL", activity.getString(urlRes))
                // The tracking name is the same an_legal string for each legal page launched here.
                // navigateToExternalUrl is the one WebView launch that leaves it out. All WebView
                // launches use request code 1023.
                intent.putExtra("EXTRA_SCREEN_TRACK_NAME", activity.getString(R.string.an_legal))
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    override fun navigateToCampaignList(
        listId: String,
        listTitle: String,
        campaignCode: String,
        isDeepLink: Boolean
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity"
                )
                // The list identifier travels as a String under this key. The category,
                // publication and recommendation lists convert their Int ids with toString for the
                // same key, so receivers can read it as a String in every case.
                intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", listId)
                intent.putExtra("EXTRA_LIST_TITLE", listTitle)
                intent.putExtra("EXTRA_CAMPAIGN_CODE", campaignCode)
                intent.putExtra("EXTRA_IS_DEEPLINK", isDeepLink)
                activity.startActivityForResult(intent, 1011)
            }
        }
    }

    override fun navigateToCancelAnytime(titleRes: Int, cancelAnytimeUrl: String) {
        // Same WebView launch as navigateToCCPA, except that the URL is taken verbatim from the
        // argument instead of being resolved from a resource.
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.base.presentation.activity.WebViewActivity"
                )
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                intent.putExtra("EXTRA_URL", cancelAnytimeUrl)
                intent.putExtra("EXTRA_SCREEN_TRACK_NAME", activity.getString(R.string.an_legal))
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    override fun navigateToCategoryIssueList(
        categoryId: Int,
        categoryTitle: String,
        isDeepLink: Boolean
    ) {
        // Delegates with a null shared view, which takes the no-transition branch of the overload
        // below.
        navigateToCategoryIssueList(null, categoryId, categoryTitle, isDeepLink)
    }

    override fun navigateToCategoryIssueList(
        sharedView: Any?,
        categoryId: Int,
        categoryTitle: String,
        isDeepLink: Boolean
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity"
                )
                intent.putExtra("EXTRA_LIST_TITLE", categoryTitle)
                intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", categoryId.toString())
                intent.putExtra("EXTRA_IS_DEEPLINK", isDeepLink)
                // Unlike navigateIssueDetail, this branch does not set the view's transitionName;
                // the view keeps whatever name it already has. The target name used is
                // toolbar_title_transition, and the request code is 1011, the same as the other
                // list screens.
                if (sharedView !is View) activity.startActivityForResult(intent, 1011)
                else activity.startActivityForResult(
                    intent, 1011,
                    ActivityOptions.makeSceneTransitionAnimation(
                        activity, sharedView, activity.getString(
                            R.string.toolbar_title_transition
                        )
                    ).toBundle()
                )
            }
        }
    }

    override fun navigateToChangePassword() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordActivity"
                )
                activity.startActivityForResult(intent, 1018)
                // overridePendingTransition has to follow the start call directly to replace the
                // default window animation. The fade_in and fade_out pair used here is used by
                // every fading launch in this class.
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToContactUsEmail(
        emailAddressRes: Int,
        subjectFormatRes: Int,
        subjectArgRes: Int,
        errorMessageRes: Int,
        deviceMetadataContent: String
    ) {
        // Unlike most methods here, there is no early return when the activity is gone. Each
        // activity.get() is evaluated on its own, so a null activity leaves nulls in the address
        // array and subject, and the safe call then skips the launch.
        try {
            // EXTRA_EMAIL expects a string array, hence a one-element array even for a single
            // address.
            val addresses: Array<String?> = arrayOf(activity.get()?.getString(emailAddressRes))

            val intent: Intent = Intent(Intent.ACTION_SEND).apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_EMAIL, addresses)
                // Example: with a format resource "Support: %s" and an argument resource
                // "Android", the subject becomes "Support: Android". The same formatted string is
                // computed again below as the chooser title.
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.get()?.getString(
                        subjectFormatRes,
                        activity.get()?.getString(subjectArgRes)
                    )
                )
                // ACTION_SEND filters in other apps are matched against this MIME type. The body
                // is deviceMetadataContent, passed through unchanged.
                type = "text/html"
                putExtra(Intent.EXTRA_TEXT, deviceMetadataContent)
            }

            // createChooser makes the system show an app picker on every call instead of reusing a
            // default handler. The chooser is started for result with 1023.
            activity.get()?.startActivityForResult(
                Intent.createChooser(
                    intent,
                    activity.get()?.getString(
                        subjectFormatRes,
                        activity.get()?.getString(subjectArgRes)
                    )
                ), 1023
            )
        } catch (e: ActivityNotFoundException) {
            // Reached when no app can take the send. The user then sees errorMessageRes as a short
            // toast instead of the exception propagating.
            Log.w(TAG, "ActivityNotFoundException ", e)
            Toast.makeText(activity.get(), errorMessageRes, Toast.LENGTH_SHORT).show()
        }
    }

    override fun navigateToContactUsUrl(
        titleRes: Int,
        urlRes: Int,
        deviceMetadataQuery: String
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.base.presentation.activity.WebViewActivity"
                )
                // The resource must hold a valid URI. Otherwise the URI constructor throws
                // URISyntaxException, which this method does not catch.
                var contactUsUrlComponents: URI = URI(activity.getString(urlRes))
                // rawQuery keeps percent escapes, so existing parameters carry over in their
                // encoded form. A URL without a query yields null, which is treated as empty.
                val query = StringBuilder(contactUsUrlComponents.rawQuery ?: "")
                // Example: a raw query of lang=en plus a metadata query of os=14&model=X%20Y gives
                // lang=en&os=14&model=X%20Y. With no existing query, the result is the metadata
                // query alone, with no leading ampersand.
                if (!query.isEmpty()) query.append('&')
                query.append(deviceMetadataQuery)
                // deviceMetadataQuery comes encoded, so the query is set as it is; the
                // multi-argument URI constructor would encode it again.
                contactUsUrlComponents = URI(
                    Uri.parse(contactUsUrlComponents.toString()).buildUpon()
                        .encodedQuery(query.toString()).build().toString()
                )
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                // The rebuilt URI is sent as a string, so the WebView screen receives the merged
                // query exactly as assembled above.
                intent.putExtra("EXTRA_URL", contactUsUrlComponents.toString())
                intent.putExtra("EXTRA_SCREEN_TRACK_NAME", activity.getString(R.string.an_legal))
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    override fun navigateToCookiesPolicy(titleRes: Int, urlRes: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.base.presentation.activity.WebViewActivity"
                )
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                intent.putExtra("EXTRA_URL", activity.getString(urlRes))
                // Apart from the title and URL resources passed in, this launch is identical to
                // navigateToCCPA and navigateToDoNotSellMyData.
                intent.putExtra("EXTRA_SCREEN_TRACK_NAME", activity.getString(R.string.an_legal))
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    override fun navigateToDeepLinkActivity(deeplink: String) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.deeplink.DeepLinkActivity"
                )
                // The deep link travels as the intent's data URI, not as an extra. The plain
                // startActivity call means no result comes back to this activity.
                intent.setData(Uri.parse(deeplink))
                activity.startActivity(intent)
            }
        }
    }

    override fun navigateToDefaultTab() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                // No TAB_MENU_ID_EXTRA is put, unlike navigateToHome, which selects menu_shop.
                // Which tab opens is left to HomeActivity.
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToDoNotSellMyData(titleRes: Int, urlRes: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.base.presentation.activity.WebViewActivity"
                )
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                intent.putExtra("EXTRA_URL", activity.getString(urlRes))
                intent.putExtra("EXTRA_SCREEN_TRACK_NAME", activity.getString(R.string.an_legal))
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    override fun navigateToExternalUrl(titleRes: Int, urlRes: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.base.presentation.activity.WebViewActivity"
                )
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                intent.putExtra("EXTRA_URL", activity.getString(urlRes))
                // The only WebView launch without EXTRA_SCREEN_TRACK_NAME, so the receiving screen
                // gets no tracking name from this path.
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    override fun navigateToFHPartialSignInForResult(sourceScreen: String, requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                // AuthenticationActivity is steered by one boolean mode key per launch:
                // partial_sign_up here, and sign_in, sign_in_form, sign_up or sign_in_url in the
                // other entry points. Each method in this class sets exactly one of them, plus the
                // source screen.
                intent.putExtra("partial_sign_up", true)
                intent.putExtra("sign_in_process_source_screen", sourceScreen)
                // requestCode comes from the caller, so the caller's own result handler decides
                // which code it listens for.
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToFHPartialSignInFromDeepLink(requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                intent.putExtra("partial_sign_up", true)
                // The source screen is a fixed resource string marking the deep-link origin, not a
                // value supplied by the caller.
                intent.putExtra(
                    "sign_in_process_source_screen",
                    activity.resources.getString(R.string.an_value_sign_up_source_screen_deeplink)
                )
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToFHSignInFromDeepLink(requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                // sign_in_url selects another mode of the same authentication activity. No
                // partial_sign_up flag is set on this path.
                intent.putExtra("sign_in_url", true)
                intent.putExtra(
                    "sign_in_process_source_screen",
                    activity.resources.getString(R.string.an_value_sign_up_source_screen_deeplink)
                )
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToFeaturedArticlesList(exploreTab: String?) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.story.presentation.view.FeaturedArticlesActivity"
                )
                // A null tab leaves the key out entirely. The receiver then sees no EXPLORE_TAB,
                // rather than a key holding null.
                exploreTab?.let { intent.putExtra("EXPLORE_TAB", it) }
                activity.startActivityForResult(intent, 1002)
            }
        }
    }

    override fun navigateToFhAuthentication(
        titleRes: Int,
        fhSignInUrl: String,
        sourceScreen: String,
        requestCode: Int
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.FhLoginActivity"
                )
                // This login screen takes the same three keys as WebViewActivity. Here, though,
                // the tracking name is the caller's source screen and the URL arrives as a plain
                // string.
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                intent.putExtra("EXTRA_URL", fhSignInUrl)
                intent.putExtra("EXTRA_SCREEN_TRACK_NAME", sourceScreen)
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToFollowedList(
        issueListIdentifier: String,
        issueListName: String,
        issueListType: String,
        listViewTypeId: Int,
        userId: Long?,
        followPublicationsFromProfile: Boolean
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivity"
                )
                intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", issueListIdentifier)
                intent.putExtra("EXTRA_LIST_VIEW_TYPE_ID", listViewTypeId)
                intent.putExtra("EXTRA_LIST_TITLE", issueListName)
                intent.putExtra("EXTRA_LIST_TYPE", issueListType)
                // userId is added only when it is non-null, and it is stored as a long, so the
                // receiver must read it with a long getter. navigateToIssueList follows the same
                // rule with the same key.
                userId?.let {
                    intent.putExtra("CONST_EXTRA_USER_ID", it)
                }
                intent.putExtra(
                    "EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE",
                    followPublicationsFromProfile
                )
                activity.startActivityForResult(intent, 1011)
            }
        }
    }

    override fun navigateToFreeTrialDisclaimerPage(targetKey: Long, isDeepLink: Boolean) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity"
                )
                // targetKey is stored as a long extra. The deep-link flag is always written, even
                // when false.
                intent.putExtra("EXTRA_TARGET_KEY", targetKey)
                intent.putExtra("EXTRA_IS_DEEPLINK", isDeepLink)
                activity.startActivityForResult(intent, 1013)
            }
        }
    }

    override fun navigateToGiapMigrationInfo() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.purchases.presentation.activity.GiapMigrationInfoActivity"
                )
                // Started without a request code, so nothing is reported back to the calling
                // activity.
                activity.startActivity(intent)
            }
        }
    }

    override fun navigateToGigyaSignInFormForResult(sourceScreen: String) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                intent.putExtra("sign_in_form", true)
                intent.putExtra("sign_in_process_source_screen", sourceScreen)
                // The request code is fixed at 1001 here and in the sign-up variant below.
                // navigateToSignInFormForResult and navigateToSignUpForResult take the code from
                // the caller instead.
                activity.startActivityForResult(intent, 1001)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToGigyaSignUpForResult(sourceScreen: String, showNameFields: Boolean) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                intent.putExtra("sign_up", true)
                intent.putExtra("sign_in_process_source_screen", sourceScreen)
                // namesFields is sent only by this launch; the other sign-up launches omit the
                // key.
                intent.putExtra("namesFields", showNameFields)
                activity.startActivityForResult(intent, 1001)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToHome() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                // The tab is chosen by passing a menu item resource id as an int extra. This
                // method uses menu_shop, and its siblings use menu_account, menu_explore,
                // menu_read or menu_search.
                intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_shop)
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToHomeAndOpenFeaturedArticle(issueId: Int, featuredArticleId: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_shop)
                // Both ids are written unconditionally as ints, together with the shop tab
                // selection.
                intent.putExtra("ISSUE_ID", issueId)
                intent.putExtra("FEATURED_ARTICLE_ID", featuredArticleId)
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToHomeAndOpenSubscriptionDialog(publicationId: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                intent.putExtra("publication_id", publicationId)
                // This is the only HomeActivity launch here that uses plain startActivity instead
                // of request code 1015. It also carries no tab extra, only publication_id.
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToHomeAndSelectAccountTab() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_account)
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToHomeAndSelectExploreTab(
        exploreTab: String?,
        latestNews: Boolean,
        issueId: Int?,
        featuredArticleId: Int?
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_explore)
                // Each nullable argument is put only when present, while LATEST_NEWS is always
                // written. The receiver can rely on LATEST_NEWS being there but must check the
                // other three keys for presence.
                exploreTab?.let { intent.putExtra("EXPLORE_TAB", it) }
                issueId?.let { intent.putExtra("ISSUE_ID", it) }
                featuredArticleId?.let { intent.putExtra("FEATURED_ARTICLE_ID", it) }
                intent.putExtra("LATEST_NEWS", latestNews)
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToHomeAndSelectLibraryTab(requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_read)
                // requestCode is forwarded as an extra for HomeActivity to read. The launch itself
                // always uses 1015, so the caller's onActivityResult sees 1015, not this value.
                intent.putExtra("REQUEST_CODE", requestCode)
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToHomeAndSelectSearchTab(searchParam: String) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                // ACTION_SEARCH with SearchManager.QUERY gives the intent the standard search
                // shape, alongside the tab selection extra.
                intent.action = Intent.ACTION_SEARCH
                intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_search)
                intent.putExtra(SearchManager.QUERY, searchParam)
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToHomeAndSelectShopTab(requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_shop)
                intent.putExtra("REQUEST_CODE", requestCode)
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToInternationalStore() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.purchases.presentation.activity.InternationalStoresActivity"
                )
                // Request code 1012 is also used by navigateToScreen and navigateToSyncLibrary, so
                // results from all three arrive under the same code.
                activity.startActivityForResult(intent, 1012)
            }
        }
    }

    override fun navigateToIssueCover(
        sharedView: Any,
        publicationName: String,
        issueCoverImage: String
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.IssueCoverActivity"
                )
                intent.putExtra("COVER_EXTRA_PUBLICATION_NAME", publicationName)
                intent.putExtra("COVER_EXTRA_ISSUE_COVER_IMAGE", issueCoverImage)
                // sharedView is non-null here but may still be something other than a View, which
                // takes the plain launch. Otherwise the view is renamed and animated as in
                // navigateIssueDetail, but with request code 1020.
                if (sharedView !is View) activity.startActivityForResult(
                    intent, 1020
                )
                else {
                    sharedView.transitionName = activity.getString(R.string.issue_detail_transition)
                    activity.startActivityForResult(
                        intent, 1020, ActivityOptions.makeSceneTransitionAnimation(
                            activity, sharedView, activity.getString(
                                R.string.issue_detail_transition
                            )
                        ).toBundle()
                    )
                }
            }
        }
    }

    override fun navigateToIssueDetail(publicationId: Int, sourceScreen: String, isDeepLink: Boolean) {
        // Builds the bundle directly instead of taking a BundleBuilder. It then passes null as the
        // shared view, so no transition runs.
        val extras = Bundle().also { bundle ->
            bundle.putInt("EXTRA_PUBLICATION_IDENTIFIER", publicationId)
            bundle.putString("EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE",
                sourceScreen)
            bundle.putBoolean("EXTRA_IS_DEEPLINK", isDeepLink)
        }
        navigateIssueDetail(null, extras)
    }

    override fun navigateToIssueDetail(sharedView: Any?, extras: BundleBuilder, isDeepLink: Boolean) {
        // Adds the deep-link flag through the caller's builder before it is turned into the bundle
        // handed to the shared launcher.
        extras.put("EXTRA_IS_DEEPLINK", isDeepLink)
        navigateIssueDetail(sharedView, extras.toBundle())
    }

    override fun navigateToIssueDetailWithinCampaign(sharedView: Any, extras: BundleBuilder) {
        // Passes the builder through without adding anything, so EXTRA_IS_DEEPLINK is present only
        // if the caller put it.
        navigateIssueDetail(sharedView, extras.toBundle())
    }

    override fun navigateToIssueList(
        issueListIdentifier: String,
        issueListName: String,
        issueListType: String,
        listViewTypeId: Int,
        userId: Long?,
        isDeepLink: Boolean
    ) {
        // Delegates with sortBy set to null, which leaves EXTRA_SORT_BY out of the intent.
        navigateToIssueList(
            issueListIdentifier,
            issueListName,
            issueListType,
            null,
            listViewTypeId,
            userId,
            isDeepLink
        )
    }

    override fun navigateToIssueList(
        issueListIdentifier: String,
        issueListName: String,
        issueListType: String,
        sortBy: String?,
        listViewTypeId: Int,
        userId: Long?,
        isDeepLink: Boolean
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity"
                )
                intent.putExtra("EXTRA_LIST_VIEW_TYPE_ID", listViewTypeId)
                intent.putExtra("EXTRA_LIST_TITLE", issueListName)
                intent.putExtra("EXTRA_LIST_TYPE", issueListType)
                intent.putExtra("EXTRA_IS_DEEPLINK", isDeepLink)
                // The sort key is only added when one is given. The receiving list therefore has
                // to treat a missing EXTRA_SORT_BY as its default order.
                sortBy?.let { intent.putExtra("EXTRA_SORT_BY", it) }
                userId?.let {
                    intent.putExtra("CONST_EXTRA_USER_ID", it)
                }
                intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", issueListIdentifier)
                activity.startActivityForResult(intent, 1011)
            }
        }
    }

    override fun navigateToIssueMoreDetail(extras: BundleBuilder) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivity"
                )
                intent.putExtras(extras.toBundle())
                // Everything comes from the caller's builder. 1019 is used by this launch alone.
                activity.startActivityForResult(intent, 1019)
            }
        }
    }

    override fun navigateToMagazineProfileOrOpenIssue(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int?,
        articleId: Int?,
        sourceScreen: String?
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity"
                )
                // The target is HomeActivity, which receives the issue and publication ids as
                // extras. Page, article and source screen are added only when non-null, and no tab
                // is selected.
                intent.putExtra("ISSUE_ID", issueId)
                intent.putExtra("publication_id", publicationId)
                pageIndex?.let { intent.putExtra("PAGE_INDEX", it) }
                articleId?.let { intent.putExtra("ARTICLE_ID", it) }
                sourceScreen?.let { intent.putExtra("SOURCE_SCREEN", it) }
                activity.startActivityForResult(intent, 1015)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    /**
     * Not part of the interface. It launches the payment screen with no extras and code 1016,
     * whereas the override below adds the action and source-screen extras and uses 1003.
     */
    fun navigateToPaymentInformation() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity"
                )
                activity.startActivityForResult(intent, 1016)
            }
        }
    }

    override fun navigateToPaymentInformationForResult(
        paymentProfileAction: String,
        sourceScreen: String
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity"
                )
                intent.putExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION", paymentProfileAction)
                intent.putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", sourceScreen)
                activity.startActivityForResult(intent, 1003)
            }
        }
    }

    override fun navigateToPaymentSummary(sourceScreen: String, requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity"
                )
                intent.putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", sourceScreen)
                // Same source-screen key as the payment-method launch above, but the request code
                // is supplied by the caller.
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun navigateToPlayStore() {
        // The package name is read once and reused for both store URLs built by createIntent as
        // implicit VIEW intents.
        val appPackageName: String? = activity.get()?.applicationContext?.packageName
        try {
            // The system picks whichever app handles the market scheme. If none does, the catch
            // retries with the https store page. A second ActivityNotFoundException, raised when
            // nothing can open https either, is not caught here.
            activity.get()?.startActivityForResult(
                createIntent("market://details?id=$appPackageName"),
                1023
            )
        } catch (exception: android.content.ActivityNotFoundException) {
            // No market app: fall back to the store web page
            activity.get()?.startActivityForResult(
                createIntent(
                    "https://play.google.com/store/apps/details?id=$appPackageName"
                ),
                1023
            )
        }
    }

    override fun navigateToPlingAuthentication(accessToken: String, requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.Auth0AuthenticationActivity"
                )
                // The access token is passed to the authentication activity as a string extra, and
                // the request code comes from the caller.
                intent.putExtra("AUTH0_AUTHENTICATION_KEY", accessToken)
                activity.startActivityForResult(intent, requestCode)
                // Passing 0 for both animations switches the transition off, unlike the fade used
                // by the other authentication launches.
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    override fun navigateToPrivacyPolicy(titleRes: Int, privacyPolicyUrl: String) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.base.presentation.activity.WebViewActivity"
                )
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                intent.putExtra("EXTRA_URL", privacyPolicyUrl)
                intent.putExtra("EXTRA_SCREEN_TRACK_NAME", activity.getString(R.string.an_legal))
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    override fun navigateToPublicationIssueList(
        labelRes: Int,
        otherLabelRes: Int,
        code: Int,
        publicationId: Int
    ) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity"
                )
                // Example: code 0 titles the list with labelRes, and any other code, such as 2,
                // uses otherLabelRes. The raw code is still forwarded below as
                // EXTRA_ISSUE_CLASSIFICATION, so the list can filter by it.
                intent.putExtra(
                    "EXTRA_LIST_TITLE",
                    // code 0 is the recent issues list
                    if (code == 0)
                        activity.getString(labelRes)
                    else
                        activity.getString(otherLabelRes)
                )
                intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", publicationId.toString())
                intent.putExtra("EXTRA_ISSUE_CLASSIFICATION", code)
                activity.startActivityForResult(intent, 1011)
            }
        }
    }

    override fun navigateToPublicationLibraryItems(extras: BundleBuilder) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.library.presentation.view.activity.PublicationLibraryItemsActivity"
                )
                intent.putExtras(extras.toBundle())
                // 1004 is used by this launch alone. All extras come from the builder.
                activity.startActivityForResult(intent, 1004)
            }
        }
    }

    override fun navigateToPurchaseSummary(extras: BundleBuilder) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.PurchaseConfirmationActivity"
                )
                intent.putExtras(extras.toBundle())
                // Same target and request code as navigateToAycrPurchaseSummary; only the extras
                // the callers build differ.
                activity.startActivityForResult(intent, 1007)
            }
        }
    }

    override fun navigateToRecommendationsIssueList(title: String, listIdentifier: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity"
                )
                intent.putExtra("EXTRA_LIST_TITLE", title)
                // The Int identifier is converted to a String so the list reads it the same way as
                // the other issue lists.
                intent.putExtra("EXTRA_ISSUE_LIST_IDENTIFIER", listIdentifier.toString())
                activity.startActivityForResult(intent, 1011)
            }
        }
    }

    override fun navigateToRestorePurchases() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.purchases.presentation.activity.RestorePurchaseActivity"
                )
                // Restore purchases reports back under 1005, and no extras are sent.
                activity.startActivityForResult(
                    intent,
                    1005
                )
            }
        }
    }

    override fun navigateToScreen(title: String, screen: String) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.putExtra("EXTRA_PREFS_SCREEN", screen)
                intent.putExtra("EXTRA_TITLE", title)
                // The extras are put before the class name is set. The order does not matter,
                // because setClassName only fills in the intent's component.
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.purchases.presentation.activity.NavigationListActivity"
                )
                activity.startActivityForResult(intent, 1012)
            }
        }
    }

    override fun navigateToSignInForResult(title: String, sourceScreen: String, requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                intent.putExtra("sign_in", true)
                // sign_in_title is sent only by this entry point, so the other sign-in launches
                // fall back to whatever title the activity shows by default.
                intent.putExtra("sign_in_title", title)
                intent.putExtra("sign_in_process_source_screen", sourceScreen)
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToSignInFormForResult(sourceScreen: String, requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                // Same mode flag as the fixed-code form launch above, but the caller chooses the
                // request code.
                intent.putExtra("sign_in_form", true)
                intent.putExtra("sign_in_process_source_screen", sourceScreen)
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToSignUpForResult(sourceScreen: String, requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                // Plain sign-up with a caller-chosen request code. Unlike the fixed-code variant,
                // no namesFields key is sent.
                intent.putExtra("sign_up", true)
                intent.putExtra("sign_in_process_source_screen", sourceScreen)
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToSignUpWithEmailDeepLink(email: String, requestCode: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity"
                )
                intent.putExtra("sign_up", true)
                intent.putExtra(
                    "sign_in_process_source_screen",
                    activity.resources.getString(R.string.an_value_sign_up_source_screen_deeplink)
                )
                intent.putExtra("email", email)
                // The deep-link flag is hard-coded to true on this path. The email arrives under
                // the plain key email.
                intent.putExtra("EXTRA_IS_DEEPLINK", true)
                activity.startActivityForResult(intent, requestCode)
                activity.overridePendingTransition(
                    AnimationIds.fade_in,
                    AnimationIds.fade_out
                )
            }
        }
    }

    override fun navigateToSyncLibrary() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.library.presentation.view.activity.SyncLibraryActivity"
                )
                // Another launch under request code 1012, with no extras.
                activity.startActivityForResult(intent, 1012)
            }
        }
    }

    override fun navigateToTermsOfService(titleRes: Int, termsOfServiceUrl: String) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.base.presentation.activity.WebViewActivity"
                )
                intent.putExtra("EXTRA_TITLE", activity.getString(titleRes))
                // The URL string is used as given, like in navigateToPrivacyPolicy and
                // navigateToCancelAnytime.
                intent.putExtra("EXTRA_URL", termsOfServiceUrl)
                intent.putExtra("EXTRA_SCREEN_TRACK_NAME", activity.getString(R.string.an_legal))
                activity.startActivityForResult(intent, 1023)
            }
        }
    }

    override fun navigateToThankYouPage(extras: BundleBuilder) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.ThankYouActivity"
                )
                intent.putExtras(extras.toBundle())
                // Shares 1010 with navigateToAycrThankYouPage but starts a different activity.
                activity.startActivityForResult(intent, 1010)
            }
        }
    }

    override fun navigateToThirdPartyLibraries() {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity"
                )
                // 1017 is used by this launch alone, and no extras are sent.
                activity.startActivityForResult(intent, 1017)
            }
        }
    }

    override fun navigateToTocList(issueId: Int, publicationId: Int) {
        activity.get()?.let { activity ->
            Intent().also { intent ->
                intent.setClassName(
                    activity,
                    "com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity"
                )
                // The table-of-contents screen uses EXTRA_ISSUE_ID and EXTRA_PUBLICATION_ID, which
                // differ from the ISSUE_ID and publication_id keys that HomeActivity receives.
                intent.putExtra("EXTRA_ISSUE_ID", issueId)
                intent.putExtra("EXTRA_PUBLICATION_ID", publicationId)
                activity.startActivityForResult(intent, 1021)
            }
        }
    }

    override fun navigateToUrl(url: String) {
        // The URL is launched only when this check passes. Otherwise the method returns without
        // starting anything or telling the user.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            // No ActivityNotFoundException handler wraps this call, unlike navigateToPlayStore and
            // the contact email launch. A URL that no installed app can open throws to the caller.
            activity.get()?.startActivityForResult(intent, 1023)
        }
    }
}
