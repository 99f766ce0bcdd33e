/*
 * Shows one story of a paged reader in a web view inside a nested scroll view, built from the
 * arguments that newInstanceOfStoryViewFragment packs. Dagger injects the presenter in onCreate,
 * which then receives the story. setViews in onActivityCreated wires the web view, the scroll
 * listener and the metered paywall data. Each onResume asks the presenter to load the story, and
 * the presenter answers through the StoryViewContract.View methods here: loading state, the
 * article URL, themes, headers and rotation. EventBus font, theme and story-available events
 * arrive only between onStart and onStop. The host activity must implement
 * HtmlReaderActivityInterface and may implement ArticleReaderInterface for conversion box
 * navigation.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkFragmentStoryViewBinding
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerReaderStoryComponent
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule
import com.calnovo.sdk.presentation.reader.StoryViewPresenter
import com.calnovo.sdk.presentation.reader.event.ChangeFontEvent
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent
import com.calnovo.sdk.presentation.reader.event.StoryAvailableEvent
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.StoryViewContract
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderInterface
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import f.k.d.c.ui.ViewVisibilityUtils
import java.util.HashMap
import javax.inject.Inject
import kotlin.math.floor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The lazy properties in the fragment read these same keys as string literals, so renaming a key
 * here means renaming it there too.
 */
private const val ARG_POSITION = "ARG_POSITION"
private const val ARG_STORY = "ARG_STORY"
private const val ARG_TOTAL_PAGES = "ARG_TOTAL_PAGES"
private const val ARG_CONTAINS_CTA = "ARG_CONTAINS_CTA"
private const val ARG_METERED_PAYWALL = "ARG_METERED_PAYWALL"

/**
 * previewMode is stored under ARG_CONTAINS_CTA and later reaches the web view through
 * setContainsCTA. meteredPaywallEntity may be null, and a null entity is stored as is.
 */
fun newInstanceOfStoryViewFragment(
    position: Int,
    storiesCount: Int,
    item: BaseStoryViewItem,
    previewMode: Boolean = false,
    meteredPaywallEntity: MeteredPaywallEntity? = null
): StoryViewFragment {
    val fragment = StoryViewFragment()
    val bundle = Bundle()
    bundle.putParcelable(ARG_STORY, item)
    bundle.putInt(ARG_POSITION, position)
    bundle.putInt(ARG_TOTAL_PAGES, storiesCount)
    bundle.putBoolean(ARG_CONTAINS_CTA, previewMode)
    bundle.putParcelable(ARG_METERED_PAYWALL, meteredPaywallEntity)
    fragment.arguments = bundle
    return fragment
}

class StoryViewFragment : Fragment(), StoryViewContract.View {
    /**
     * These are read from arguments on first access and cached. Missing arguments give null, 0 or
     * false.
     */
    private val story: BaseStoryViewItem? by lazy { arguments?.getParcelable("ARG_STORY") }
    private val position: Int by lazy { arguments?.getInt("ARG_POSITION") ?: 0 }
    private val containsCTA: Boolean by lazy { arguments?.getBoolean("ARG_CONTAINS_CTA") ?: false }
    private val meteredPaywallEntity: MeteredPaywallEntity? by lazy {
        arguments?.getParcelable("ARG_METERED_PAYWALL")
    }

    /**
     * Holds a value only between onCreateView and onDestroyView. The binding getter at the end of
     * the class throws outside that window.
     */
    private var _binding: ZsdkFragmentStoryViewBinding? = null

    @Inject
    lateinit var presenter: StoryViewPresenter

    /**
     * Assigned in onAttachToContext from the host activity and cleared in onDestroy, so calls
     * through it are skipped once the fragment is destroyed.
     */
    internal var htmlReaderInterface: HtmlReaderActivityInterface? = null

    /**
     * Set only when the host also implements ArticleReaderInterface. The conversion box listener
     * reads it to navigate.
     */
    internal var articleReaderInterface: ArticleReaderInterface? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkFragmentStoryViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Restores the web view's own state only when the fragment is being recreated with a saved
     * bundle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            binding.readerWebview.restoreState(it)
        }
    }

    /**
     * Runs after onCreate has injected the presenter and onCreateView has created the binding,
     * both of which setViews needs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViews()
    }

    private fun setViews() {
        binding.rlBackground.setOnClickListener {
            htmlReaderInterface?.onActionUp()
        }
        binding.readerWebview.setContainsCTA(containsCTA)
        binding.readerWebview.setReaderWebViewListener(presenter)
        binding.contentNestedScrollView.setOnScrollChangeListener(
            ScrollChangeListener(binding, this)
        )
        // Either argument may be null. The presenter decides from them whether to call
        // showFreeArticlesAvailableHeader or hideFreeArticlesAvailableHeader.
        presenter.onMeteredPaywallLoaded(meteredPaywallEntity, story)
    }

    /**
     * On API 23 and above this Context overload binds the host interfaces.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The version check keeps this overload from binding again on API 23 and above, where the
        // Context overload already does it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because setStoryViewItem uses the injected presenter. story
        // is null if the arguments lacked it.
        setupComponent()
        presenter.setStoryViewItem(story)
    }

    /**
     * Called back when the HTML body scrolls. The host is told, and any visible conversion box is
     * hidden.
     */
    override fun onScrollHtmlBody() {
        htmlReaderInterface?.onReaderScrolled()
        shouldHideConversionBox()
    }

    override fun getScreenOrientation(): Int = resources.configuration.orientation

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the @Subscribe methods receive events only while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        htmlReaderInterface = null
        articleReaderInterface = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeFontEvent) {
        changeFontSize(event.newFontSize)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: ChangeThemeModeEvent) {
        changeViewMode(event.newTheme, event.oldTheme)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the story is reloaded when the user comes back to this page.
        presenter.loadStory()
    }

    override fun getCurrentStoryIndex(): Int = position

    override fun showLoading() {
        ViewVisibilityUtils.show(binding.progressBar)
        ViewVisibilityUtils.setInvisible(binding.readerWebview)
    }

    override fun hideLoading() {
        ViewVisibilityUtils.hide(binding.progressBar)
        ViewVisibilityUtils.show(binding.readerWebview)
    }

    override fun changeFontSize(newFontSize: ReaderFontSize) {
        binding.readerWebview.changeFontSize(newFontSize)
    }

    /**
     * The presenter is told first. Then the web view, the host's conversion box (if any) and the
     * free-articles header each switch to the new theme.
     */
    override fun changeViewMode(newViewMode: ReaderTheme, oldViewMode: ReaderTheme) {
        presenter.onThemeChanged(newViewMode)
        binding.readerWebview.changeViewMode(newViewMode)
        htmlReaderInterface?.getConversionBox()?.setViewMode(newViewMode)
        binding.articlesAvailableView.setViewMode(newViewMode)
    }

    override fun showUnexpectedError() {
        if (isAdded) {
            Toast.makeText(
                activity, R.string.zsdk_unexpected_error_message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun loadStory(url: String, viewMode: ReaderTheme, fontSize: ReaderFontSize) {
        binding.readerWebview.loadArticle(url, viewMode, fontSize)
        htmlReaderInterface?.getConversionBox()?.setViewMode(viewMode)
        binding.articlesAvailableView.setViewMode(viewMode)
    }

    override fun getReaderOrientation(): String = UIUtilsSDK.getReaderOrientation(context)

    override fun getReaderDeviceType(): String = UIUtilsSDK.getReaderDeviceType(context)

    /**
     * viewMode here is a drawable or colour resource id, not a ReaderTheme, and it is applied as
     * the background of both views.
     */
    override fun setViewsViewMode(viewMode: Int) {
        binding.rlBackground.setBackgroundResource(viewMode)
        binding.readerWebview.setBackgroundResource(viewMode)
    }

    override fun onWebViewClicked() {
        htmlReaderInterface?.onActionUp()
    }

    override fun hideFreeArticlesAvailableHeader() {
        ViewVisibilityUtils.hide(binding.articlesAvailableView)
    }

    override fun showFreeArticlesAvailableHeader(
        meteredPaywallEntity: MeteredPaywallEntity,
        viewed: Int,
        total: Int
    ) {
        val availableArticlesHeaderView = binding.articlesAvailableView
        ViewVisibilityUtils.show(availableArticlesHeaderView)
        availableArticlesHeaderView.setData(meteredPaywallEntity, viewed, total)
    }

    /**
     * Casts the context to AppCompatActivity, so this throws ClassCastException if the host is not
     * one.
     */
    override fun allowRotation() {
        (context as AppCompatActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    /**
     * Keeps the current orientation family but still lets the sensor flip within it. For example,
     * landscape becomes SENSOR_LANDSCAPE, and any other value becomes SENSOR_PORTRAIT.
     */
    override fun blockRotation() {
        val currentOrientation = resources.configuration.orientation
        (context as AppCompatActivity).requestedOrientation =
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
    }

    override fun isTablet(): Boolean {
        return UIUtilsSDK.isTablet(context!!)
    }

    /**
     * Does nothing once detached. Only the fragment's own story is shown, and only when it is an
     * ArticleViewItem. htmlReaderInterface must be set, because it is dereferenced with !!.
     */
    override fun showConversionBox(storyViewItem: ArticleViewItem) {
        if (activity == null) return

        (story as? ArticleViewItem)?.let { article ->
            val conversionBox = htmlReaderInterface!!.getConversionBox()
            conversionBox?.let {
                // The second argument is true exactly when a metered paywall entity was passed to
                // the fragment.
                conversionBox.setData(article, meteredPaywallEntity != null)
                conversionBox.setOnConversionBoxListener(
                    StoryViewFragmentShowConversionBoxInlinedLetLambda1(
                        it,
                        this,
                        article
                    )
                )
                conversionBox.show()
            }
        }
    }

    override fun trackConversionBoxClose(story: ArticleViewItem) {
        // Ids come from the fragment's own story and names from the passed article. Nothing is
        // logged when the fragment has no story.
        this.story?.let { currentStory ->
            trackConversionBoxEvent(
                publicationId = currentStory.publicationId.toString(),
                issueId = currentStory.issueId.toString(),
                articleId = currentStory.storyId.toString(),
                articleName = story.articleName,
                publicationName = story.publicationName,
                event = getString(R.string.zsdk_an_action_conversion_box_close),
                isOpen = false
            )
        }
    }

    override fun trackConversionBoxOpened(story: ArticleViewItem) {
        trackConversionBoxEvent(
            publicationId = story.publicationId.toString(),
            issueId = story.issueId.toString(),
            articleId = story.storyId.toString(),
            articleName = story.articleName,
            publicationName = story.publicationName,
            event = getString(R.string.zsdk_an_event_conversion_box_open),
            isOpen = false
        )
    }

    /**
     * Logs one hyperlink click with ids, page, URL and reading mode. A null isAdPage is logged as
     * "false".
     */
    override fun trackClickReaderHyperlink(
        story: BaseStoryViewItem,
        currentPage: Int,
        url: String,
        readingMode: ReadMode,
        isAdPage: Boolean?
    ) {
        Analytics.logEvent(getString(R.string.zsdk_an_action_click_reader_hyperlink),
            hashMapOf(
                getString(R.string.zsdk_an_param_issue_id) to story.issueId.toString(),
                getString(R.string.zsdk_an_param_publication_id) to story.publicationId.toString(),
                getString(R.string.zsdk_an_param_article_id) to story.storyId.toString(),
                getString(R.string.zsdk_an_param_page) to currentPage.toString(),
                getString(R.string.zsdk_an_param_url) to url,
                getString(R.string.zsdk_an_param_reading_mode) to readingMode.toString(),
                getString(R.string.zsdk_an_param_AdPage) to (isAdPage ?: false).toString()
            ))
    }

    /**
     * Called by ScrollChangeListener on each downward scroll.
     */
    fun handleScrollEnd() {
        if (hasScrollEndReached()) {
            presenter.onScrollEndReached()
        }
    }

    /**
     * End is reached when the scroll offset plus the visible height covers the whole scroll range.
     * For example, scrollY 1500 plus height 800 gives 2300, which is at least a range of 2300, so
     * this returns true.
     */
    private fun hasScrollEndReached(): Boolean {
        val contentHeight = floor(binding.contentNestedScrollView.computeVerticalScrollRange().toDouble()).toInt()
        val nestedScrollViewHeight = binding.contentNestedScrollView.measuredHeight
        return binding.contentNestedScrollView.scrollY + nestedScrollViewHeight >= contentHeight
    }

    private fun trackConversionBoxEvent(
        publicationId: String,
        issueId: String,
        articleId: String,
        articleName: String,
        publicationName: String,
        event: String,
        isOpen: Boolean
    ) {
        // Parameter keys are resource strings, so analytics names follow the app's string
        // resources.
        val parameters: MutableMap<String, String> = HashMap()
        parameters[getString(R.string.zsdk_an_param_publication_id)] = publicationId
        parameters[getString(R.string.zsdk_an_param_issue_id)] = issueId
        parameters[getString(R.string.zsdk_an_param_article_id)] = articleId
        parameters[getString(R.string.zsdk_an_param_article_name)] = articleName
        parameters[getString(R.string.zsdk_an_param_publication_name)] = publicationName
        if (isOpen) {
            Analytics.logEvent(event, parameters)
        } else {
            Analytics.logEvent(event, parameters)
        }
    }

    /**
     * A host without HtmlReaderActivityInterface fails the cast and gets a ClassCastException with
     * a clearer message.
     */
    private fun onAttachToContext(context: Context) {
        try {
            htmlReaderInterface = context as HtmlReaderActivityInterface
            // The context does not always implement ArticleReaderInterface.
            if (context is ArticleReaderInterface) {
                articleReaderInterface = context
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    /**
     * Hides the conversion box only when the host supplies one.
     */
    private fun shouldHideConversionBox() {
        val conversionBoxInterface = htmlReaderInterface?.getConversionBox()
        conversionBoxInterface?.hide()
    }

    private fun setupComponent() {
        // The module is built with this fragment as its view. inject fills presenter, so nothing
        // may use presenter before this runs.
        val component = DaggerReaderStoryComponent.builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent)
            .readerStoryModule(ReaderStoryModule(this))
            .build()
        component.inject(this)
    }

    /**
     * The !! throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding: ZsdkFragmentStoryViewBinding
        get() = _binding!!

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoryAvailable(event: StoryAvailableEvent) {
        // Matches only when publication, issue and story ids are all equal to the event's.
        if (story != null
            && story!!.publicationId == event.publicationId
            && story!!.issueId == event.issueId
            && story!!.storyId == event.storyId
        ) {
            // Marks a StoryViewItem as completed before reloading, so the reload sees the
            // completed state.
            if (story is StoryViewItem) {
                (story as? StoryViewItem)?.isCompleted = true
            }
            presenter.loadStory()
        }
    }
}
