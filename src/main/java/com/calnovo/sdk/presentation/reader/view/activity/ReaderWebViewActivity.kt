/*
 * Shows a web page in a WebView under a toolbar and keeps track of whether it is starting,
 * loading, loaded or failed, across activity recreation. onCreate builds the views, configures the
 * WebView and its clients, then reads the URL, title and status from the saved bundle or the
 * launching intent and either loads or restores. The WebViewClient callbacks update the shared
 * status field and show or hide progress. mailto links open an email chooser, and the back key
 * walks WebView history before closing.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.Analytics
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.showProgress
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R
import com.calnovo.baseapplication.binding.ActivityWebViewBinding
import com.calnovo.sdk.presentation.common.view.BaseActivity

private const val MAILTO = "mailto:"
/**
 * These numbers are saved under EXTRA_STATUS and read back after recreation, so their values must
 * stay stable.
 */
private const val STATUS_BEGIN = 0
private const val STATUS_LOADING = 1
private const val STATUS_LOADED = 2
private const val STATUS_ERROR = 3

private val TAG = ReaderWebViewActivity::class.java.simpleName

const val EXTRA_SCREEN_TRACK_NAME = "EXTRA_SCREEN_TRACK_NAME"
const val EXTRA_STATUS = "EXTRA_STATUS"
const val EXTRA_TITLE = "EXTRA_TITLE"
const val EXTRA_URL = "EXTRA_URL"

open class ReaderWebViewActivity : BaseActivity() {

    protected lateinit var readerWebViewActivity: ActivityWebViewBinding
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Set by the WebViewClient callbacks and read in checkRestoringState to choose between
     * reloading and restoring.
     */
    protected var status: Int = 0
    protected var articleTitle: String = ""
    protected var url: String = ""
    private var screenTrackerName: String? = null

    /**
     * Logs a screen view only when a tracking name was supplied.
     */
    open fun trackScreen(vararg params: String) {
        screenTrackerName?.let { trackingScreenName ->
            Analytics.logScreen(getString(R.string.an_more), trackingScreenName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the WebView is configured, and the clients must be
        // attached before checkRestoringState starts a load so their callbacks reach this
        // activity.
        setViews()
        initWebViewSettings()
        checkRestoringState(savedInstanceState)
    }

    private fun getChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let(this@ReaderWebViewActivity::handleJavascriptConsoleMessage)
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    private fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            /**
             * The view is made visible only on a LOADING to LOADED change; after a main-frame
             * error the status stays ERROR, though progress is still dismissed.
             */
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (status == STATUS_LOADING) {
                    status = STATUS_LOADED
                    readerWebViewActivity.webview.visibility = View.VISIBLE
                }
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                status = STATUS_LOADING
                showLoading()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Subresource failures are ignored; only a failed main document sets ERROR and
                // shows the snackbar.
                if (!request.isForMainFrame) return
                status = STATUS_ERROR
                hideLoading()
                val errorMessage = getString(R.string.zsdk_connection_error_message)
                val snackbar =
                    this@ReaderWebViewActivity.createSnackBar(errorMessage, Snackbar.LENGTH_INDEFINITE,
                        this@ReaderWebViewActivity.resources.getInteger(R.integer.snackbar_max_lines))
                // url is the activity's field here, not a callback argument, so Retry reloads the
                // page the activity was opened with.
                snackbar?.setAction(getString(R.string.zsdk_action_retry)) { loadData(url) }
                snackbar?.show()
                // WebResourceError.getDescription exists only from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(TAG, "Unexpected error loading webview: ${error.description}")
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The 7-character "mailto:" prefix is cut and sendEmail adds it again; true stops
                // the WebView navigating, false lets it load the link.
                if (url.startsWith(MAILTO)) {
                    sendEmail(url.substring(MAILTO.length))
                    return true
                }
                return false
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.toString().startsWith(MAILTO)) {
                    sendEmail(request.url.toString().substring(MAILTO.length))
                    return true
                }
                return false
            }
        }
    }

    /**
     * Closes the activity only when the WebView has no history to go back to.
     */
    private fun handleKeyCodeBackAction() {
        if (readerWebViewActivity.webview.canGoBack()) {
            readerWebViewActivity.webview.goBack()
        } else {
            finish()
        }
    }

    internal fun hideLoading() {
        this@ReaderWebViewActivity.dismissProgress()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // Pages loaded from file URLs still may not read other file URLs or other origins.
        readerWebViewActivity.webview.settings.javaScriptEnabled = true
        readerWebViewActivity.webview.settings.allowFileAccess = true
        readerWebViewActivity.webview.settings.setAppCacheEnabled(true)

        readerWebViewActivity.webview.settings.allowFileAccessFromFileURLs = false
        readerWebViewActivity.webview.settings.allowUniversalAccessFromFileURLs = false
        // Every load goes to the network, ignoring cached copies.
        readerWebViewActivity.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        readerWebViewActivity.webview.webViewClient = getWebViewClient()
        readerWebViewActivity.webview.webChromeClient = getChromeClient()
    }

    internal fun loadData(url: String) {
        readerWebViewActivity.webview.loadUrl(url)
    }

    /**
     * If no app handles ACTION_SENDTO, the exception is only logged and the tap has no visible
     * effect.
     */
    internal fun sendEmail(emailAddressTo: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("$MAILTO$emailAddressTo"))
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.zsdk_send_email_using)))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "There are no email clients installed", e)
        }
    }

    private fun setViews() {
        readerWebViewActivity = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(readerWebViewActivity.root)
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        // articleTitle is still empty here; checkRestoringState sets the real title after reading
        // it.
        toolbar.setTitle(articleTitle)
    }

    internal fun showLoading() {
        this@ReaderWebViewActivity.showProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    /**
     * The bundle, or the intent when there is no bundle, must hold EXTRA_URL, or the !! throws
     * NullPointerException; a missing title becomes empty.
     */
    protected open fun checkRestoringState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            status = getInt(EXTRA_STATUS)
            articleTitle = getString(EXTRA_TITLE) ?: ""
            url = getString(EXTRA_URL)!!
            screenTrackerName = getString(EXTRA_SCREEN_TRACK_NAME)
        } ?:  run {
            status = STATUS_BEGIN
            url = intent.extras?.getString(EXTRA_URL)!!
            screenTrackerName = intent.extras?.getString(EXTRA_SCREEN_TRACK_NAME)
            if (intent.extras?.containsKey(EXTRA_TITLE) == true) {
                articleTitle = intent.extras?.getString(EXTRA_TITLE) ?: ""
            }
        }
        // Starting, interrupted and failed loads fetch url again; only a finished page is rebuilt
        // from the WebView's saved state, keeping its history. Any other number loads nothing.
        when (status) {
            STATUS_BEGIN, STATUS_LOADING -> loadData(url)
            STATUS_LOADED -> savedInstanceState?.run(readerWebViewActivity.webview::restoreState)
            STATUS_ERROR -> loadData(url)
        }
        toolbar.setTitle(articleTitle)

    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Only the ACTION_DOWN of the back key is consumed; everything else gets the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    handleKeyCodeBackAction()
                    true
                }
                else -> super.onKeyDown(keyCode, event)
            }
        } else
            super.onKeyDown(keyCode, event)
    }

    /**
     * Open hook for subclasses; the chrome client passes each non-null console message here and
     * still returns the default result.
     */
    internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        // Console messages are not logged.
    }

    /**
     * Writes what checkRestoringState reads back, and the WebView adds its own state to the same
     * bundle for restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString(EXTRA_URL, url)
            putString(EXTRA_TITLE, articleTitle)
            putInt(EXTRA_STATUS, status)
            readerWebViewActivity.webview.saveState(this)
        }
    }

}
