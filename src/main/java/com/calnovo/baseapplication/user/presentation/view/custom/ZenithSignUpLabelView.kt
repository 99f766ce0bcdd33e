/*
 * Label view offering Zenith sign-up beneath a title. Construction injects a ZenithAuthPresenter
 * from a component built on the application component and a Zenith module, sets the title and
 * sign-up action text, and registers with customize as the action listener. A click inside
 * AuthenticationFlowView opens the sign-up form fragment; from any other activity the presenter
 * starts sign-up for the source screen given at construction.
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

class ZenithSignUpLabelView(context: Context, paramSourceScreen: String) :
        AuthLabelView(context, paramSourceScreen),
        AuthActionListener {

    private val TAG = ZenithSignInView::class.java.name

    @Inject
    lateinit var presenter: ZenithAuthPresenter

    init {
        this.initializeInjector()
        labelTitleResId = R.string.calnovo_have_account
        labelActionResId = R.string.sign_up_button
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = ZenithAuthComponent.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication)
                        .applicationComponent)
                .zenithAuthModule(ZenithAuthModule())
        // A non-Activity context is only logged, and the component is built without an activity
        // module.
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
        // Casting requires an Activity context; otherwise it throws before the navigation check.
        val activity = context as Activity
        if (activity is AuthenticationFlowView) {
            activity.goToSignUpFormFragment()
        } else {
            presenter.signUpZenith(paramSourceScreen)
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
    }

    override fun getViewType(): Int {
        return 9
    }
}
