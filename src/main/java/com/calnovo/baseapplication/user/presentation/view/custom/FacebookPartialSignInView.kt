/*
 * Button view for partial FH sign-in that either navigates within the authentication flow or
 * delegates to a presenter. Construction injects the presenter from a component built on the
 * application component and an FH module, sets the button text, then passes the view to customize
 * as its action handler. On click, the hosting activity decides the path: inside
 * AuthenticationFlowView it opens the partial sign-up fragment, and elsewhere the presenter
 * handles sign-in for the stored source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log
import com.sew.news.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.DaggerFhAuthButtonsComponent
import com.calnovo.baseapplication.injection.factory.ActivityModule
import com.calnovo.baseapplication.injection.factory.FhAuthModule
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationFlowView
import javax.inject.Inject

class FacebookPartialSignInView(context: Context, paramSourceScreen: String)
    : AuthButtonView(context, paramSourceScreen), AuthButtonActions {

    private val TAG = FacebookPartialSignInView::class.java.name

    @Inject
    lateinit var presenter: FacebookPartialSignInPresenter

    init {
        this.initializeInjector()
        buttonTextResId = R.string.fh_sign_in_button
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = DaggerFhAuthButtonsComponent.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication)
                        .applicationComponent)
                .fHAuthActionsModule(FhAuthModule())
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
        // The cast throws ClassCastException when the view was built with a non-Activity context,
        // before either branch runs.
        val activity = context as Activity
        if (activity is AuthenticationFlowView) {
            activity.goToPartialSignUpFragment()
        } else {
            presenter.partialSignInFH(paramSourceScreen)
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_fh_sign_up, paramSourceScreen)
    }

    override fun getViewType(): Int {
        return 7
    }

}
