/*
 * Hosts an article page inside a WebView and routes reader actions between the page's JavaScript,
 * a presenter and a host listener. Text-selection menu items run a script that reads the selected
 * text and calls the method of the same name on the "JSInterface" bridge. The results come back
 * through the ReaderWebViewContract.View callbacks, which forward them to the presenter. Presenter
 * outcomes such as definitions or errors come back to open or update a DefinitionBottomSheet or
 * show a Snackbar. The presenter is injected in setupComponent, which both constructors call
 * before anything else touches the presenter.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.ActionMode
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.WikiDefinition
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerReaderWebViewComponent
import com.calnovo.sdk.presentation.dagger.module.ActivityModule
import com.calnovo.sdk.presentation.dagger.module.ReaderWebViewModule
import com.calnovo.sdk.presentation.reader.view.ReaderWebViewContract
import app.analytics.Analytics
import java.util.Locale
import javax.inject.Inject

@SuppressLint(value = ["ViewConstructor"])
class ReaderWebView : WebView, ReaderWebViewContract.View {
    private val TAG = ReaderWebView::class.java.name

    /**
     * Callbacks for the hosting screen; the reference is dropped in onDetachedFromWindow, so
     * events after detach reach no one.
     */
    interface ReaderWebViewListener {
        fun onLoadingError()
        fun onWebViewClicked()
        fun onDefinitionBSOpened()
        fun onDefinitionBSClosed()
        fun onHyperLinkClickedEvent(url: String)
        fun onHyperLinkMailToClickedEvent(address: String)
        fun onGalleryClicked(contentId: String)
    }

    @Inject
    lateinit var presenter: ReaderWebViewContract.Presenter

    internal var readerWebViewListener: ReaderWebViewListener? = null
    internal var actionMode: ActionMode? = null
    /**
     * Selection bounds in page coordinates as left, top, right and bottom edges, refreshed
     * asynchronously by onSelectionPositionUpdated.
     */
    internal var currentSelectionRect: Rect? = null
    internal var previousSelectionRect: Rect? = null
    private var currentFontSize: String = ""
    /**
     * Only the most recently opened sheet is kept; read it through getDefinitionBSIfExists so a
     * detached sheet is not reused.
     */
    private var definitionBS: DefinitionBottomSheet? = null
    private val webViewClient: ReaderWebViewClient
    private val onDefinitionBottomSheetListener = DefinitionBottomSheetListener(this)
    /**
     * Built on first use, so the callback is only created once an action mode actually starts.
     */
    private val actionModeCallback: ActionMode.Callback by lazy {
        ReaderWebViewActionModeCallback(this@ReaderWebView)()
    }

    override fun sendJavascriptToView(javascript: String) {
        // A "javascript:" URL passed to loadUrl runs the script in the current page instead of
        // navigating away.
        loadUrl(javascript)
    }

    override fun setContainsCTA(containsCta: Boolean) {
        presenter.setContainsCTA(containsCta)
    }

    fun getViewMode(): String {
        // Returns the presenter's themeStyle, not the ReaderTheme passed to changeViewMode.
        return presenter.themeStyle
    }

    fun setReaderWebViewListener(listener: ReaderWebViewListener) {
        readerWebViewListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        readerWebViewListener = null
    }

    /**
     * Set some properties in the WebView
     */
    @SuppressLint(value = ["SetJavaScriptEnabled"])
    private fun initWebViewSettings() {
        // The client must be assigned before this runs, which is why both constructors set
        // webViewClient first.
        setWebViewClient(webViewClient)
        // The bridge name "JSInterface" must match the name used in every injected script below.
        addJavascriptInterface(WebAppInterface(context, this), "JSInterface")
        settings.run {
            javaScriptEnabled = true
            // Pages may load local files, but the two flags below stop file URLs from reading
            // other files or other origins, and nothing is cached.
            allowFileAccess = true
            setAppCacheEnabled(true)
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // Remote debugging is turned on only when the application's debuggable flag is set.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    private fun setupComponent() {
        ApplicationComponentSingleton.run {
            DaggerReaderWebViewComponent
                    .builder()
                    .applicationComponent(applicationComponent)
                    .readerWebViewModule(ReaderWebViewModule(this@ReaderWebView, context as AppCompatActivity))
                    .apply {
                        if (context is Activity) {
                            // The ActivityModule is added only for an Activity context; otherwise
                            // the component is built without it and an error is logged.
                            activityModule(ActivityModule((context as Activity)))
                        } else {
                            Log.e(TAG, "Non appropriate context to inject module")
                        }
                    }
                    .build()
                    .inject(this@ReaderWebView)
        }
    }

    constructor(context: Context) : super(context) {
        // Injection runs first so that presenter is initialised before any method that uses it.
        setupComponent()

        // Lets the view take part in framework state saving.
        isSaveEnabled = true

        webViewClient = ReaderWebViewClient(this)
        initWebViewSettings()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupComponent()

        isSaveEnabled = true

        webViewClient = ReaderWebViewClient(this)
        initWebViewSettings()
    }

    /**
     * Function to change article font size
     */
    fun changeFontSize(newFontSize: ReaderFontSize) {
        setFontSize(newFontSize)
    }

    /**
     * Function to change article view mode
     */
    fun changeViewMode(viewMode: ReaderTheme) {
        presenter.changeTheme(viewMode)
    }

    /**
     * Function to load article with a view mode and a font size
     */
    fun loadArticle(url: String, viewMode: ReaderTheme, fontSize: ReaderFontSize) {
        // Theme and font size go to the presenter before the page loads.
        presenter.changeTheme(viewMode)
        setFontSize(fontSize)

        loadUrl(url)
    }

    /**
     * Sends the page's HTML to the JavaScript interface.
     */
    fun getHtmlContents() {
        // The outerHTML arrives later through JSInterface.getHtmlContents, which leads on to
        // onHtmlContentsLoaded.
        evaluateJavascript(
            "javascript:" +
                "(function getHtmlContents() {" +
                "JSInterface.getHtmlContents(document.body.outerHTML)" +
                "})()",
            null
        )
    }

    /**
     * Updates the background color for the new theme.
     */
    override fun onViewModeChanged(theme: ReaderTheme, scrollBarColor: Int, currentStyle: String) {
        // The color resource the presenter passes as scrollBarColor is used here to paint the
        // background.
        setBackgroundColor(ContextCompat.getColor(context, scrollBarColor))
    }

    /**
     * Handles translation action from text selection.
     */
    private fun translateText() {
        getSelectionAndSendToInterface(action = "translateText")
    }

    /**
     * Sends the font size value to the presenter.
     */
    private fun setFontSize(size: ReaderFontSize) {
        // The font size reaches the presenter as the string form of its value.
        presenter.setFontSize(size.value.toString())
    }

    override fun onTextCopied(text: String) {
        presenter.copyText(text)
    }

    /**
     * Each handled item follows the same steps: send the selection to the bridge, drop focus, log
     * the option, then finish the mode. It returns true when the item is handled and false for ids
     * it does not know.
     */
    override fun onTextMenuActionClicked(itemId: Int, mode: ActionMode): Boolean =
        when {
            itemId == R.id.item_copy -> {
                copyText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_copy)
                mode.finish()
                true
            }
            itemId == R.id.item_wiki -> {
                defineText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_wiki)
                mode.finish()
                true
            }
            itemId == R.id.item_search -> {
                searchText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_search)
                mode.finish()
                true
            }
            itemId == R.id.item_share -> {
                shareText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_share)
                mode.finish()
                true
            }
            itemId == R.id.item_translate -> {
                translateText()
                clearFocus()
                trackTextMenuClick(R.string.zsdk_an_value_text_menu_option_translate)
                mode.finish()
                true
            }
            else -> false
        }

    @SuppressLint(value = ["ClickableViewAccessibility"])
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only a lifted finger counts as a click; the event still goes to super so scrolling and
        // selection keep working.
        if (event?.action == MotionEvent.ACTION_UP) {
            readerWebViewListener?.onWebViewClicked()
        }

        return super.onTouchEvent(event)
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode {
        val parent = parent

        val actionMode = when {
            // With a parent, the caller's callback is ignored and this view's own
            // actionModeCallback is used, so the custom menu replaces the default one.
            parent != null -> parent.startActionModeForChild(this, actionModeCallback)
            else -> super.startActionMode(callback)
        }

        return actionMode
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode {
        val parent = parent

        val actionMode = when {
            parent != null -> {

                // The selection bounds are requested before the floating mode starts so the menu
                // can be placed near the text.
                getSelectionPosition()
                parent.startActionModeForChild(this, actionModeCallback, type)
            }
            else -> super.startActionMode(callback, type)
        }

        return actionMode
    }

    override fun onHtmlContentsLoaded(contents: String) {
        // The presenter works out the article language from the full HTML.
        presenter.getArticleLanguage(contents)
    }

    override fun onDefinitionRequested(text: String) {
        presenter.wikiText(text)
    }

    override fun onDefinitionSuccess(wikiDefinition: WikiDefinition) {
        getDefinitionBSIfExists()?.onDefinitionSuccess(wikiDefinition)
    }

    override fun onDefinitionNoResults(wikiDefinition: WikiDefinition) {
        // The no-results case shows the sheet's error text instead of a definition.
        getDefinitionBSIfExists()?.onDefinitionError(context.getString(R.string.zsdk_wiki_no_results))
    }

    override fun onDefinitionError(error: Throwable) {
        // Network failures get the connection message; any other throwable gets the generic
        // message.
        if (error is CalnovoErrorType.NetworkError) {
            showError(context.getString(R.string.zsdk_connection_error_message))
        } else {
            showError(context.getString(R.string.zsdk_unexpected_error_message))
        }
    }

    override fun onSearchRequested(text: String) {
        presenter.searchText(text)
    }

    override fun onShareRequested(text: String) {
        presenter.shareText(text)
    }

    override fun onTranslationRequested(text: String) {
        presenter.translateText(text)
    }

    override fun onSelectionPositionUpdated(x: Float, y: Float, width: Float, height: Float) {
        // The bridge sends rect.left, top, right and bottom, so width and height here carry the
        // right and bottom edges. For example, 10, 20, 110, 40 becomes Rect(10, 20, 110, 40).
        currentSelectionRect = Rect(x.toInt(), y.toInt(), width.toInt(), height.toInt())
    }

    private fun showError(text: String) {
        // Any open definition sheet is dismissed before the Snackbar shows.
        getDefinitionBSIfExists()?.dismiss()
        Snackbar.make(this, text, Snackbar.LENGTH_LONG).show()
    }

    fun onScrolled(l: Int, t: Int) {
        // The script runs asynchronously, so the new rectangle reaches currentSelectionRect only
        // after this method returns. invalidate asks the action mode to prepare its layout again.
        getSelectionPosition()

        actionMode?.invalidate()
    }

    private fun defineText() {
        getSelectionAndSendToInterface(action = "defineText")
    }

    private fun searchText() {
        getSelectionAndSendToInterface(action = "searchText")
    }

    private fun shareText() {
        getSelectionAndSendToInterface(action = "shareText")
    }

    private fun copyText() {
        getSelectionAndSendToInterface(action = "copyText")
    }

    private fun getDefinitionBSIfExists(): DefinitionBottomSheet? {
        // A detached fragment is forgotten so that later results are not sent to it.
        if (definitionBS?.isDetached == true) {
            definitionBS = null
        }
        return definitionBS
    }

    private fun getSelectionPosition() {
        evaluateJavascript(
            "javascript:" +
                "(function getSelectionPosition() {" +
                "var currentSelection;" +
                "if (window.getSelection) {" +
                "currentSelection = window.getSelection();" +
                "} else if (window.document.getSelection) {" +
                "currentSelection = window.document.getSelection();}" +
                "range = currentSelection.getRangeAt(0);" +
                "rect = range.getBoundingClientRect();" +
                "JSInterface.getSelectionPosition(rect.left, rect.top, rect.right, rect.bottom);" +
                "})()",
            null
        )
    }

    private fun getSelectionAndSendToInterface(action: String) {
        evaluateJavascript(
            "javascript:" +
                "(function getSelectionPosition() {" +
                "var selectedText;" +
                "if (window.getSelection) {" +
                "selectedText = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                "selectedText = window.document.getSelection().toString();}" +
                "JSInterface.$action(selectedText);" +
                "})()",
            null
        )
    }

    override fun openDefinitionBS(title: String) {
        // Each request builds a new sheet, which replaces the old reference; its listener is
        // attached before it is shown.
        definitionBS = DefinitionBottomSheet.newInstance(title, presenter.viewMode).also {
            it.listener = onDefinitionBottomSheetListener
        }
        definitionBS?.id
        definitionBS?.also {
            // The cast assumes the view lives in an AppCompatActivity; the sheet is shown with a
            // fixed tag.
            it.show(
                (context as AppCompatActivity).supportFragmentManager,
                DefinitionBottomSheet.toString()
            )
        }
        readerWebViewListener?.onDefinitionBSOpened()
    }

    /**
     * Parcelable state for this view, made of the article locale and an optional definition.
     * Fields are read and written in a fixed order: base state, language tag, then the definition.
     */
    class SavedState : View.BaseSavedState {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(inState: Parcel): SavedState {
                    return SavedState(inState = inState)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        var articleLocale: Locale
        var wikiDefinition: WikiDefinition?

        constructor(inState: Parcel) : super(inState) {
            // The locale travels as a BCP 47 tag, so Locale("es") is written as "es" and read back
            // through forLanguageTag.
            articleLocale = Locale.forLanguageTag(inState.readString()!!)
            wikiDefinition = inState.readParcelable(WikiDefinition::class.java.classLoader)
        }

        constructor(
            parcelable: Parcelable?,
            articleLocale: Locale,
            wikiDefinition: WikiDefinition?
        ) : super(parcelable) {
            this.articleLocale = articleLocale
            this.wikiDefinition = wikiDefinition
        }

        /**
         * Includes the identity hash in hex to tell instances apart in logs.
         */
        override fun toString(): String = "ReaderWebView.SavedState{" +
            Integer.toHexString(System.identityHashCode(this)) +
            " articleLocale=" + articleLocale.toLanguageTag() +
            " definition=" + wikiDefinition +
            "}"

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            out!!.writeString(articleLocale.toLanguageTag())
            // The definition is written only when it is non-null.
            wikiDefinition?.run(fun (definition: WikiDefinition) {
                out.writeParcelable(definition, flags)
            })
        }
    }

    private fun trackTextMenuClick(optionResId: Int) {
        // A single-entry map pairs the option parameter name with the localized label of the
        // tapped option.
        val data = mapOf(
            context.getString(R.string.zsdk_an_param_option) to context.getString(optionResId)
        )

        Analytics.logEvent(
            context.getString(R.string.zsdk_an_click_text_menu_option),
            data
        )
    }
}
