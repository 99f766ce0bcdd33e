/*
 * Label view with a title and an action link whose click starts Auth0 sign-in. It injects its
 * presenter from an application-level component plus an Auth0 module, sets the two label text
 * resources, and then registers itself with customize as the action listener.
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

class Auth0SignUpLabelView(context: Context, paramSourceScreen: String) :
        AuthLabelView(context, paramSourceScreen),
        AuthActionListener {

    private val TAG = Auth0SignUpLabelView::class.java.name

    @Inject
    lateinit var presenter: Auth0SignInPresenter

    init {
        this.initializeInjector()
        // Injection and both resource ids come before customize, the last construction step, so
        // all are in place when it receives this view.
        labelTitleResId = R.string.calnovo_have_account
        labelActionResId = R.string.sign_up_button
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = ActivityComponentImpl.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication)
                        .applicationComponent)
                .auth0AuthModule(Auth0Module())
        // A non-Activity context only logs an error; the component is still built and injected.
        if (context is Activity) {
            val activity = context as Activity
            builder.activityModule(ActivityModule(activity))
        } else {
            Log.e(TAG, "Non appropiate context to inject module")
        }
        builder.build()
                .inject(this)
    }

    override fun onAuthActionLabelClicked() {
        presenter.signInAuth0()
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
    }

    override fun getViewType(): Int {
        return 5
    }
}
