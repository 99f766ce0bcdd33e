/*
 * Button view for FH sign-in. Construction injects a presenter from a component combining the
 * application component and an FH module, sets the sign-in button text, and registers the view
 * with customize as its action handler. Every click goes straight to the presenter with the source
 * screen, with no check of the host activity.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log
import com.sew.news.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.DaggerFhAuthButtonsComponent
import com.calnovo.baseapplication.injection.factory.FhAuthModule
import com.calnovo.baseapplication.injection.factory.ActivityModule
import javax.inject.Inject

class FacebookSignInView(context: Context, paramSourceScreen: String)
    : AuthButtonView(context, paramSourceScreen), AuthButtonActions {

    private val TAG = FacebookPartialSignInView::class.java.name

    @Inject
    lateinit var presenter: FacebookSignInPresenter

    /**
     * Injection precedes customize, so presenter is set by the time the view is handed over as
     * handler.
     */
    init {
        this.initializeInjector()
        buttonTextResId = R.string.sign_in_button
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = DaggerFhAuthButtonsComponent.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication)
                        .applicationComponent)
                .fHAuthActionsModule(FhAuthModule())
        // A non-Activity context is only logged; injection still proceeds without an activity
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

    override fun onAuthLoginClicked() {
        presenter.signInFH(paramSourceScreen)
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_fh_sign_in, paramSourceScreen)
    }

    override fun getViewType(): Int {
        return 10
    }
}
