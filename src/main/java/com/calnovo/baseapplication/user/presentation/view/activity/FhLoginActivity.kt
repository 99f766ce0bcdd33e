/*
 * Web view screen that forwards each JavaScript console message, together with the screen tracker
 * name, to an injected FhLoginPresenter, which reports back through FhLoginView. On success it
 * sets RESULT_OK and finishes, so the calling screen receives the result; on failure it shows a
 * long snackbar with a retry label and stays open. The presenter is injected right after
 * super.onCreate and released in onDestroy.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.ConsoleMessage
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.WebViewActivity
import com.calnovo.baseapplication.injection.component.DaggerFhLoginComponent
import com.calnovo.baseapplication.injection.factory.FhLoginModule
import f.k.d.c.ui.createSnackBar
import javax.inject.Inject

internal class FhLoginActivity : WebViewActivity(), FhLoginView {

    @Inject
    lateinit var presenter: FhLoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponent()
    }

    override fun handleJavascriptConsoleMessage(consoleMessage: ConsoleMessage) {
        super.handleJavascriptConsoleMessage(consoleMessage)
        // The base class handles the message first, then the presenter gets it.
        presenter.handleConsoleMessage(consoleMessage, screenTrackerName)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onLoginSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onLoginError(error: String) {
        // The returned snackbar may be null, in which case nothing is shown.
        createSnackBar(
                error,
                Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines),
                getString(R.string.retry)
        )?.show()
    }

    private fun setupComponent() {
        DaggerFhLoginComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .fhLoginModule(FhLoginModule(this))
                .build()
                .inject(this)
    }
}
