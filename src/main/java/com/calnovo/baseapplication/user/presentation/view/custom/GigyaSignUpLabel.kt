/*
 * Sign-up counterpart of GigyaSignInLabel, with the same injection and customize order but sign-up
 * texts, a sign-up tracking event and sign-up routing. In an AuthenticationFlowView host the
 * action opens the sign-up form with isShowLastLogin set. Any other Activity host asks the
 * presenter to start Gigya sign-up for this screen.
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

class GigyaSignUpLabel(context: Context, paramSourceScreen: String) : AuthLabelView(context, paramSourceScreen), AuthActionListener {

    @Inject lateinit var presenter: GigyaAuthPresenter
    private val TAG = GigyaSignInButton::class.java.name

    /**
     * Presenter is injected before customize passes this label in as the listener, and the text
     * ids are assigned before that call too.
     */
    init {
        initializeInjector()
        labelTitleResId = R.string.gigya_dont_have_account
        labelActionResId = R.string.gigya_sign_up_button
        customize(context, this)
    }

    override fun getViewType(): Int = 13

    override fun initializeInjector() {
        // Adds the activity module only for an Activity context; any other context logs an error
        // and builds without it.
        GigyaAuthComponent.builder()
            .applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
            .gigyaAuthModule(GigyaAuthModule())
            .also { if (context is Activity) it.activityModule(ActivityModule(context as Activity)) else Log.e(TAG, "Non appropiate context to inject module") }
            .build().inject(this)
    }

    override fun trackEvent(paramSourceScreen: String) {
        // Differs from the sign-in views, which log an_click_sign_in.
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
    }

    override fun onAuthActionLabelClicked() {
        // Throws if the context is not an Activity.
        val activity = context as Activity
        if(activity is AuthenticationFlowView) {
            activity.goToSignUpFormFragment(isShowLastLogin = true)
        } else {
            presenter.signUpGigya(paramSourceScreen)
        }
    }
}
