/*
 * Button view that starts Auth0 sign-in. Construction injects a presenter through a component
 * built from the application's component and an Auth0 module, then hands the view to customize as
 * its action handler. Clicks and tracked events are forwarded to the presenter, which does the
 * actual work.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log
import com.sew.news.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ActivityComponentImpl
import com.calnovo.baseapplication.injection.factory.ActivityModule
import com.calnovo.baseapplication.injection.factory.Auth0Module
import javax.inject.Inject

class Auth0SignInView(context: Context, paramSourceScreen: String) :
        AuthButtonView(context, paramSourceScreen),
        AuthButtonActions {

    private val TAG = Auth0SignInView::class.java.name

    @Inject
    lateinit var presenter: Auth0SignInPresenter

    /**
     * Injection runs before customize, so presenter is already set when the view is registered as
     * handler.
     */
    init {
        this.initializeInjector()
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = ActivityComponentImpl.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication)
                        .applicationComponent)
                .auth0AuthModule(Auth0Module())
        // Without an Activity context the component is still built and injected, just without an
        // activity module.
        if (context is Activity) {
            val activity = context as Activity
            builder.activityModule(ActivityModule(activity))
        } else {
            Log.e(TAG, "Non appropiate context to inject module")
        }
        builder.build()
                .inject(this)
    }

    override fun onAuthLoginClicked() {
        presenter.signInAuth0()
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

    override fun getViewType(): Int {
        return 2
    }
}
