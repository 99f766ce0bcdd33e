/*
 * Shows a paywalled article preview as a one-page HTML reader built on the base reader activity.
 * The preview data comes from the intent extra and is passed into the Dagger module, which injects
 * the presenter. The presenter loads the stories and returns them through loadStories, which fills
 * the view pager. getStory and the share and analytics code all read the same preview data.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.os.Bundle
import app.analytics.Analytics
import app.sharing.model.ShareArticleData
import app.core.sharing.model.toSharingExploreTab
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerPreviewArticleReaderComponent
import com.calnovo.sdk.presentation.dagger.module.PreviewArticleReaderModule
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class PreviewArticleReaderActivity : BaseHtmlReaderActivity() {
    @Inject
    public override lateinit var mainPresenter: PreviewArticleContract.Presenter
    private lateinit var previewArticleInformation: PreviewArticleInformation
    /**
     * The getter ignores the stored value and checks the share listener on every read, so the
     * share item appears only while a listener is registered.
     */
    override var showMenuShare: Boolean = false
        get() = CalnovoPro.sdk().preferences.shareActionListener != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableBottomBar()
        // The injection must run before loadContent and trackEventPaywall, because both use the
        // lateinit presenter. It also needs previewArticleInformation to be set already, or it
        // throws UninitializedPropertyAccessException.
        setupComponent()
        loadContent()
        trackEventPaywall()
        setupArticlesPreviewDialog(UnlockModuleVM(applicationContext, previewArticleInformation, currentReaderTheme))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity is also destroyed on rotation and other configuration changes, so the
        // article is closed only when the screen is really going away.
        if (!isChangingConfigurations) {
            mainPresenter.closeArticle()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mainPresenter.saveScreenBrightnessValue(-1)
    }

    override fun onClickMenuShare() {
        val shareArticleData = ShareArticleData(
            previewArticleInformation.title,
            previewArticleInformation.issueName,
            previewArticleInformation.publicationName,
            previewArticleInformation.publicationId,
            previewArticleInformation.issueId,
            previewArticleInformation.id,
            previewArticleInformation.listId.toSharingExploreTab(),
            previewArticleInformation.image
        )
        // With no listener registered this does nothing, which matches the menu item being hidden
        // in that case.
        CalnovoPro.sdk().preferences.shareActionListener?.share(this, shareArticleData)
    }

    override fun setupComponent() {
        DaggerPreviewArticleReaderComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.applicationComponent)
                .previewArticleReaderModule(PreviewArticleReaderModule(this, previewArticleInformation))
                .build()
                .inject(this)
    }

    override fun getExtras(intent: Intent?) {
        intent?.let {
            val extras = it.extras
            // If the extra is missing, the field stays uninitialized and the next read of it
            // throws. If the extra is present but unparcels to null, the !! throws
            // NullPointerException here instead.
            if (extras != null && it.hasExtra("EXTRA_PREVIEW_ARTICLE_INFORMATION")) {
                previewArticleInformation = extras.getParcelable<PreviewArticleInformation>("EXTRA_PREVIEW_ARTICLE_INFORMATION")!!
            }
        }
    }

    override fun loadStories(storyViewItemList: ArrayList<BaseStoryViewItem>) {
        // The metered paywall entity goes to the adapter together with the stories, so every page
        // is built with the same paywall data.
        baseHtmlReaderActivity.viewpager.adapter = HtmlReaderFragmentPagerAdapter(supportFragmentManager, storyViewItemList,
            previewArticleInformation.meteredPaywallEntity)
    }

    override fun getSource(): String = getString(R.string.zsdk_an_value_source_paywall)

    /**
     * Returns null when the pager has no adapter yet or holds a different adapter type. Otherwise
     * it returns the story at the page currently shown.
     */
    override fun getStory(): StoryViewItem? {
        baseHtmlReaderActivity.viewpager.adapter?.let {
            if (it is HtmlReaderFragmentPagerAdapter) {
                return it.getStory(baseHtmlReaderActivity.viewpager.currentItem)
            }
        }
        return null
    }

    private fun loadContent() {
        mainPresenter.loadStories()
    }

    private fun trackEventPaywall() {
        mainPresenter.trackEventPaywall(previewArticleInformation)
    }

    override fun showTextTools() {
        showBars()
        // The fifth argument of newInstance keeps its default value
        textToolsDialog = TextToolsDialogFragment.newInstance(currentReaderTheme, readerFontSize
                , ReadMode.TEXT, currentBrightness, isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled)
        // The listener is attached before show, so the dialog can report its changes back to this
        // activity from the start.
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.let {
            it.show(supportFragmentManager, TextToolsDialogFragment.TAG)
        }
    }

    override fun trackOnTextToolsClicked() {
        // The keys are resource strings, so the event uses the parameter names defined in the
        // string resources. The reading mode is always TEXT on this screen.
        val params: MutableMap<String, String> = HashMap()
        params[getString(R.string.zsdk_an_param_article_id)] = previewArticleInformation.id.toString()
        params[getString(R.string.zsdk_an_param_issue_id)] = previewArticleInformation.issueId.toString()
        params[getString(R.string.zsdk_an_param_publication_id)] = previewArticleInformation.publicationId.toString()
        params[getString(R.string.zsdk_an_param_reading_mode)] = ReadMode.TEXT.toString()
        Analytics.logEvent(getString(R.string.zsdk_an_click_text_tools), params)
    }
}
