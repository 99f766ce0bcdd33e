/*
 * Shows one web page in a WebView under a toolbar and keeps a small load status that survives
 * recreation. onCreate inflates the views and configures the WebView. It then reads the URL, title
 * and tracker name from the Intent or the saved state and decides whether to reload or restore the
 * page. WebViewClientImpl moves status from begin to loading, then to loaded or error, and shows
 * or hides the progress indicator. It also offers a retry snackbar when the main page fails and
 * sends mailto links to an email app. Back walks the WebView history before it finishes the
 * activity.
 */
package com.calnovo.baseapplication.base.presentation.activity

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
import f.k.d.c.ui.DialogUtils
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ActivityConstants.MAILTO
import com.calnovo.baseapplication.base.presentation.activity.ActivityConstants.STATUS_BEGIN
import com.calnovo.baseapplication.base.presentation.activity.ActivityConstants.STATUS_ERROR
import com.calnovo.baseapplication.base.presentation.activity.ActivityConstants.STATUS_LOADED
import com.calnovo.baseapplication.base.presentation.activity.ActivityConstants.STATUS_LOADING
import com.calnovo.baseapplication.base.presentation.activity.ActivityConstants.TAG
import com.calnovo.baseapplication.binding.ActivityWebViewBinding
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * WebView container activity.
 */
open class WebViewActivity : BaseActivity() {
    /**
     * Layout binding created in setViews, so every other use must come after it in onCreate.
     */
    private lateinit var webViewActivity: ActivityWebViewBinding
    private lateinit var toolbar: CalnovoToolbar
    private var toolbarTitle = ""

    /**
     * Current WebView state
     */
    private var status: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: setViews creates the binding and toolbar that the next steps use, and the
        // clients are attached before checkRestoringState starts a load so they receive its
        // callbacks.
        setViews()
        initWebViewSettings()
        checkRestoringState(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a progress indicator that is still showing if the activity is destroyed during
        // a load.
        hideLoading()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Back is consumed only on key down; other keys and actions fall through to the default
        // handling.
        return if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    handleKeyCodeBackAction()
                    true
                }
                else -> super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys match the ones checkRestoringState reads back; the WebView's history goes
        // into the same bundle for a later restoreState.
        outState.putString("EXTRA_URL", url)
        outState.putString("EXTRA_TITLE", toolbarTitle)
        outState.putInt("EXTRA_STATUS", status)
        outState.putString("EXTRA_SCREEN_TRACK_NAME", screenTrackerName)
        webViewActivity.webview.saveState(outState)
    }

    /**
     * Activity tracker name
     */
    protected var screenTrackerName: String? = null

    open fun trackScreen(vararg params: String) {
         // Logs only when a tracker name came from the Intent or the saved state.
         screenTrackerName?.let { Analytics.logScreen(getString(R.string.an_more), it) }
    }

    /**
     * Hides loading indicator
     */
    fun hideLoading() {
        DialogUtils.dismissProgress(this)
    }

    /**
     * Shows loading indicator
     */
    fun showLoading() {
        DialogUtils.showProgress(this)
    }

    fun loadData(url: String?) {
        webViewActivity.webview.loadUrl(url)
    }

    fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }

        // If starting the chooser throws ActivityNotFoundException, the failure is only logged and
        // the page stays.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.zsdk_send_email_using)))
        } catch (exception: ActivityNotFoundException) {
            Log.e(TAG, "There are no email clients installed", exception)
        }
    }

    /**
     * Checks which loads web page based on current state.
     *
     * @param savedInstanceState Previously saved state bundle
     */
    private fun checkRestoringState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            status = STATUS_BEGIN
            // The launching Intent must carry EXTRA_URL; without it the !! throws a
            // NullPointerException. The title is optional and stays empty if absent.
            url = intent.extras?.getString("EXTRA_URL")!!
            screenTrackerName = intent.extras?.getString("EXTRA_SCREEN_TRACK_NAME")

            val extras = intent.extras
            if (extras != null && extras.containsKey("EXTRA_TITLE")) {
                toolbarTitle = extras.getString("EXTRA_TITLE") ?: ""
            }
        } else {
            // A missing EXTRA_STATUS reads as 0, which is STATUS_BEGIN, so the page is loaded
            // again.
            status = savedInstanceState.getInt("EXTRA_STATUS")
            toolbarTitle = savedInstanceState.getString("EXTRA_TITLE") ?: ""
            url = savedInstanceState.getString("EXTRA_URL")!!
            screenTrackerName = savedInstanceState.getString("EXTRA_SCREEN_TRACK_NAME")
        }

        // Only a page that had finished loading is restored from the WebView's saved state; begin,
        // loading and error all fetch the URL again. For example, rotating during a load saves
        // STATUS_LOADING, so the page reloads from the start.
        when (status) {
            STATUS_BEGIN, STATUS_LOADING -> loadData(url)
            STATUS_LOADED -> savedInstanceState?.let { webViewActivity.webview.restoreState(it) }
            STATUS_ERROR -> loadData(url)
        }
        // Set again because setViews ran before the title was read and used the empty default.
        toolbar.setTitle(toolbarTitle)
    }

    private var url: String = ""

    /**
     * Handles back key code action, moving inside the WebView
     * history or exiting WebViewActivity if no more history items exist.
     */
    private fun handleKeyCodeBackAction() {
        if (webViewActivity.webview.canGoBack()) {
            webViewActivity.webview.goBack()
        } else {
            finish()
        }
    }

    /**
     * Initializes WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // JavaScript and file access are on, but file URLs may not reach other files or origins;
        // LOAD_NO_CACHE makes each load go to the network.
        webViewActivity.webview.settings.javaScriptEnabled = true
        webViewActivity.webview.settings.allowFileAccess = true
        webViewActivity.webview.settings.setAppCacheEnabled(true)
        webViewActivity.webview.settings.allowFileAccessFromFileURLs = false
        webViewActivity.webview.settings.allowUniversalAccessFromFileURLs = false
        webViewActivity.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Each getter access builds a new client, so they are read once here.
        webViewActivity.webview.webViewClient = webViewClient

        webViewActivity.webview.webChromeClient = chromeClient
    }

    /**
     * Overridable hook; by default it only writes the level and text to the debug log.
     */
    internal open fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        Log.d(
            TAG, "Level: " + consoleMessage.messageLevel() + " - Message: " +
                    consoleMessage.message()
        )
    }

    /**
     * Sets views
     */
    private fun setViews() {
        webViewActivity = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(webViewActivity.root)
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(toolbarTitle)
    }

    /**
     * Gets WebViewClient
     * @return custom WebViewClient
     */
    private val webViewClient: WebViewClient
        get() = WebViewClientImpl()

    /**
     * Gets WebChromeClient
     * @return custom WebChromeClient
     */
    private val chromeClient: WebChromeClient
        get() = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage != null) {
                    handleJavascriptConsoleMessage(consoleMessage)
                }
                return super.onConsoleMessage(consoleMessage)
            }
        }

    /**
     * Custom class to handle WebView client callbacks
     */
    internal inner class WebViewClientImpl : WebViewClient() {
        /**
         * Promotes only a load in progress, so after onReceivedError has set STATUS_ERROR the
         * status stays error; the spinner is dismissed in either case.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (status == STATUS_LOADING) {
                status = STATUS_LOADED
                webViewActivity.webview.visibility = View.VISIBLE
            }
            hideLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each page start, including a retry, resets status to loading.
            status = STATUS_LOADING
            showLoading()
        }

        /**
         * Only a failed main page sets STATUS_ERROR, so a rotation afterwards reloads the URL; a
         * failed image or script leaves the page as it loads.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            if (!request.isForMainFrame) return
            status = STATUS_ERROR
            hideLoading()
            val errorMessage = getString(R.string.zsdk_connection_error_message)
            // The indefinite snackbar stays until it is dismissed or its retry reloads the page.
            val snackBar = DialogUtils.createSnackBar(
                this@WebViewActivity, errorMessage, Snackbar.LENGTH_INDEFINITE,
                resources.getInteger(R.integer.snackbar_max_lines)
            )
            snackBar?.setAction(getString(R.string.zsdk_action_retry), RetryClickListener())
            snackBar?.show()

            // WebResourceError.getDescription needs API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e(TAG, "Unexpected error loading webview: " + error.description)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            if (url.startsWith(MAILTO)) {
                val email = url.substring(MAILTO.length)
                sendEmail(email)
                return true
            }
            return false
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return if (request.url.toString().startsWith(MAILTO)) {
                val email = request.url.toString().substring(MAILTO.length)
                sendEmail(email)
                true
            } else {
                false
            }
        }
        /**
         * Triggered when "retry" action is pressed on snackBar
         */
        internal inner class RetryClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses the activity's url field rather than a page's URL, so a retry reloads the
                // starting or restored address.
                loadData(url)
            }
        }
    }
}
