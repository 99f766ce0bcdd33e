/*
 * Label view offering Zenith sign-in from a title-and-action label. Construction injects a
 * ZenithAuthPresenter through a component built on the application component and a Zenith module,
 * sets the title and action text, and registers itself with customize as the action listener. A
 * click is routed by the host: within AuthenticationFlowView it shows the sign-in form fragment,
 * and otherwise the presenter starts sign-in for the stored source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log
import com.sew.news.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ZenithAuthComponent
import com.calnovo.baseapplication.injection.factory.ActivityModule
import com.calnovo.baseapplication.injection.factory.ZenithAuthModule
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationFlowView
import javax.inject.Inject

class ZenithSignInLabelView(context: Context, paramSourceScreen: String) :
        AuthLabelView(context, paramSourceScreen),
        AuthActionListener {

    private val TAG = ZenithSignInView::class.java.name

    @Inject
    lateinit var presenter: ZenithAuthPresenter

    init {
        this.initializeInjector()
        labelTitleResId = R.string.calnovo_already_have_account
        labelActionResId = R.string.sign_in_button
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = ZenithAuthComponent.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication)
                        .applicationComponent)
                .zenithAuthModule(ZenithAuthModule())
        // With a non-Activity context the error is only logged and the component is built anyway.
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
        // Requires an Activity context; any other context makes this cast throw before either
        // branch is reached.
        val activity = context as Activity
        if (activity is AuthenticationFlowView) {
            activity.goToSignInFormFragment()
        } else {
            presenter.signInZenith(paramSourceScreen)
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

    override fun getViewType(): Int {
        return 8
    }
}
