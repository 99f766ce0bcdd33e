/*
 * Sign-in label built on AuthLabelView that acts as its own AuthActionListener. After injection it
 * sets the title and action text ids, then calls customize with itself. Tapping the action opens
 * the in-app sign-in form inside an AuthenticationFlowView, or starts Gigya sign-in through the
 * presenter elsewhere. Tracking uses the same sign-in event as GigyaSignInButton.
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

class GigyaSignInLabel(context: Context, paramSourceScreen: String) : AuthLabelView(context, paramSourceScreen), AuthActionListener {

    @Inject lateinit var presenter: GigyaAuthPresenter
    private val TAG = GigyaSignInButton::class.java.name

    init {
        initializeInjector()
        labelTitleResId = R.string.gigya_already_have_account
        labelActionResId = R.string.gigya_sign_in_button
        customize(context, this)
    }

    override fun getViewType(): Int = 12

    /**
     * The activity module is added only for an Activity context; otherwise an error is logged and
     * the component is built without it.
     */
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

    override fun onAuthActionLabelClicked() {
        // Throws if the context is not an Activity.
        val activity = context as Activity
        if(activity is AuthenticationFlowView) {
            activity.goToSignInFormFragment()
        } else {
            presenter.signInGigya(paramSourceScreen)
        }
    }
}
