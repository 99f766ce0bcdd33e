/*
 * Reader screen for a single article, built on the base HTML reader. The article comes from the
 * intent extras. The injected presenter loads its stories, which end up in a fragment pager
 * adapter. The bottom bar offers only text tools, which open a dialog in text mode. Analytics
 * events and host-app listeners (share, conversion box) are fed the article's ids. The article is
 * closed on the presenter only when the activity is really finishing.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.analytics.Analytics
import app.sharing.model.ShareArticleData
import app.core.sharing.model.toSharingExploreTab
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerArticleReaderComponent
import com.calnovo.sdk.presentation.dagger.module.ArticleReaderModule
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.ArticleReaderContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import javax.inject.Inject

class ArticleReaderActivity : BaseHtmlReaderActivity(), ReaderBottomBar.BottomBarListeners,
    ArticleReaderInterface {

    /**
     * Assigned only in getExtras, when the intent carries EXTRA_ARTICLE_INFORMATION. The tracking
     * and navigation methods check isInitialized before reading it.
     */
    private lateinit var articleInformation: ArticleInformation

    /**
     * Filled by setupComponent, which onCreate runs before loadStories. Any use of the presenter
     * must come after injection.
     */
    @Inject
    override lateinit var mainPresenter: ArticleReaderContract.Presenter

    // The share entry is shown only when the host app registered a share listener
    override var showMenuShare = false
        get() = CalnovoPro.sdk().preferences.shareActionListener != null


    /**
     * The article is handed to the presenter before stories are requested, so the load works on
     * the current article. Both onCreate and onNewIntent go through here.
     */
    private fun loadStories() {
        mainPresenter.setArticleInformation(articleInformation)
        mainPresenter.loadStories()
    }

    private fun setUpBottomBar() {
        baseHtmlReaderActivity.bottomBar.setElements(textTools = true)
        baseHtmlReaderActivity.bottomBar.setElementsListeners(this)
    }

    /**
     * Logs the open event with the article, issue and publication ids as strings under keys taken
     * from string resources. The event is skipped when no article was read.
     */
    private fun trackOpenExploreArticle() {
        if (this::articleInformation.isInitialized) {
            val param = HashMap<String, String>()
            param.put(getString(R.string.an_param_article_id), articleInformation.id.toString())
            param.put(getString(R.string.an_param_issue_id), articleInformation.issueId.toString())
            param.put(
                getString(R.string.an_param_publication_id),
                articleInformation.publicationId.toString()
            )
            Analytics.logEvent(
                getString(R.string.an_action_open_explore_article), param
            )
        }
    }

    /**
     * Passes the article to the host's conversion box listener. Nothing happens when no listener
     * is registered or no article is known.
     */
    override fun clickOnNavigateToIssueProfile(isFromTitlePage: Boolean) {
        if (this::articleInformation.isInitialized) {
            CalnovoPro.sdk().preferences.conversionBoxActionListener?.onConversionBoxClicked(
                this,
                articleInformation,
                isFromTitlePage
            )
        }
    }

    /**
     * With no extras or no such key, any previously read article is kept.
     */
    override fun getExtras(intent: Intent?) {
        intent?.extras?.let { bundle ->
            if (intent.hasExtra("EXTRA_ARTICLE_INFORMATION")) {
                this.articleInformation =
                        bundle.getParcelable<Parcelable>("EXTRA_ARTICLE_INFORMATION")!! as ArticleInformation
            }
        }
    }

    /**
     * Featured articles report the explore-article source. All others report the full-article
     * source.
     */
    override fun getSource(): String {
        return if (this.articleInformation.isFeaturedArticle)
            getString(R.string.zsdk_an_value_source_explore_article)
        else
            getString(R.string.zsdk_an_value_source_full_article)
    }

    /**
     * Returns the story on the visible pager page. It is null when the adapter is not an
     * HtmlReaderFragmentPagerAdapter, for example before stories were loaded.
     */
    override fun getStory(): StoryViewItem? {
        val adapter = baseHtmlReaderActivity.viewpager.adapter as? HtmlReaderFragmentPagerAdapter
        return adapter?.getStory(baseHtmlReaderActivity.viewpager.currentItem)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mainPresenter.saveScreenBrightnessValue(-1)
    }

    override fun onBookmarkClicked() {

    }

    /**
     * The share menu appears only when a share listener exists. The list id is mapped to a sharing
     * explore tab.
     */
    override fun onClickMenuShare() {
        val sharingItem = ShareArticleData(
            articleInformation.title,
            articleInformation.issueName,
            articleInformation.publicationName,
            articleInformation.publicationId,
            articleInformation.issueId,
            articleInformation.id,
            articleInformation.listId.toSharingExploreTab(),
            articleInformation.image
        )
        CalnovoPro.sdk().preferences.shareActionListener?.share(this, sharingItem)
    }

    /**
     * Injection must precede loadStories. The open event is tracked only when errorInReader
     * reports no error for this state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponent()
        loadStories()
        if (!errorInReader(savedInstanceState)) {
            trackOpenExploreArticle()
        }
        setupToolbar()
        setUpBottomBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change such as rotation recreates the activity, so the article stays
        // open in that case.
        if (!this.isChangingConfigurations) {
            mainPresenter.closeArticle()
        }
    }

    /**
     * A new intent reuses this activity, so the extras are read again and the stories reloaded for
     * the new article.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getExtras(intent)
        loadStories()
    }

    override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) {
    }

    override fun onTableOfContentsClicked() {
    }

    override fun onTextToolsClicked() {
        mainPresenter.onTextToolsClicked()
    }

    /**
     * Builds the component from the app-wide component and a module wrapping this activity. The
     * inject call fills mainPresenter.
     */
    override fun setupComponent() {
        DaggerArticleReaderComponent
            .builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent)
            .articleReaderModule(ArticleReaderModule(this))
            .build()
            .inject(this)
    }

    /**
     * Bars are shown first. The dialog opens in text mode with the current theme, font size,
     * brightness and TTS setting, and reports back to this activity.
     */
    override fun showTextTools() {
        showBars()
        textToolsDialog = TextToolsDialogFragment.newInstance(
            currentReaderTheme,
            readerFontSize,
            ReadMode.TEXT,
            currentBrightness,
            isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled
        )
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    /**
     * Sends the same ids as the open event plus the reading mode, which is always TEXT here.
     */
    override fun trackOnTextToolsClicked() {
        if (this::articleInformation.isInitialized) {
            val param = HashMap<String, String>()
            param[getString(R.string.an_param_article_id)] = articleInformation.id.toString()
            param[getString(R.string.an_param_issue_id)] = articleInformation.issueId.toString()
            param[getString(R.string.an_param_publication_id)] = articleInformation.publicationId.toString()
            param[getString(R.string.zsdk_an_param_reading_mode)] = ReadMode.TEXT.toString()
            Analytics.logEvent(getString(R.string.zsdk_an_click_text_tools), param)
        }
    }

    /**
     * A new adapter replaces the old one on each load, carrying the story list and the article's
     * metered paywall entity.
     */
    override fun loadStories(storyViewItemList: ArrayList<BaseStoryViewItem>) {
        baseHtmlReaderActivity.viewpager.adapter = HtmlReaderFragmentPagerAdapter(
            supportFragmentManager, storyViewItemList, articleInformation.meteredPaywallEntity
        )
    }
}
