/*
 * Sign-in button built on AuthButtonView that acts as its own click listener. Construction injects
 * a GigyaAuthPresenter, then customize shows the base default sign-in text, because
 * buttonTextResId is never changed here. A click tracks the sign-in event first. It then opens the
 * in-app sign-in form when hosted by an AuthenticationFlowView, or asks the presenter to start
 * Gigya sign-in otherwise.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log
import com.sew.news.R
import com.calnovo.baseapplication.injection.component.GigyaAuthComponent
import com.calnovo.baseapplication.injection.factory.ActivityModule
import com.calnovo.baseapplication.injection.factory.GigyaAuthModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationFlowView
import javax.inject.Inject

class GigyaSignInButton(context: Context, paramSourceScreen: String) : AuthButtonView(context, paramSourceScreen), AuthButtonActions {

    @Inject lateinit var presenter: GigyaAuthPresenter
    private val TAG = GigyaSignInButton::class.java.name

    init {
        // Injection comes before customize, so presenter is set before any click can reach it.
        initializeInjector()
        customize(context, this)
    }

    override fun getViewType(): Int = 11

    override fun initializeInjector() {
        GigyaAuthComponent.builder()
            .applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
            .gigyaAuthModule(GigyaAuthModule())
            .also { if (context is Activity) it.activityModule(ActivityModule(context as Activity)) else Log.e(TAG, "Non appropiate context to inject module") }
            .build().inject(this)
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

    override fun onAuthLoginClicked() {
        // Context must be an Activity here, or the cast throws.
        val activity = context as Activity
        if(activity is AuthenticationFlowView) {
            activity.goToSignInFormFragment()
        } else {
            presenter.signInGigya(paramSourceScreen)
        }
    }
}
