/*
 * Button view for Zenith sign-in, sharing the Zenith presenter contract with the label views. It
 * injects the presenter from a component built on the application component and a Zenith module,
 * then registers with customize without setting button text itself. Clicks inside
 * AuthenticationFlowView open the sign-in form fragment; from any other activity the presenter
 * starts sign-in using the source screen given at construction.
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

class ZenithSignInView(context: Context, paramSourceScreen: String) :
        AuthButtonView(context, paramSourceScreen),
        AuthButtonActions {

    private val TAG = ZenithSignInView::class.java.name

    @Inject
    lateinit var presenter: ZenithAuthPresenter

    /**
     * presenter must be injected before customize receives this view as its handler.
     */
    init {
        this.initializeInjector()
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = ZenithAuthComponent.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication)
                        .applicationComponent)
                .zenithAuthModule(ZenithAuthModule())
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
        // The cast fails with ClassCastException for a non-Activity context, even though injection
        // only logged that case.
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
        return 0
    }
}
