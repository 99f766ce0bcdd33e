/*
 * Hosts the list of sign-in options and reacts to the authentication result. onCreate picks one of
 * two Dagger components by hasGigya() and injects the presenter; onViewCreated then builds the
 * option rows from the presenter's view types. Results come back through AuthStatusView: success
 * merges guest data and notifies the host activity, while errors go to the authentication flow
 * activity or to a snackbar. onActivityResult forwards results to any Facebook row currently on
 * screen.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.baseapplication.authentication.options.adapter.AuthOptionsAdapter
import com.calnovo.baseapplication.binding.FragmentSigninBinding
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.DaggerFragmentComponent2
import com.calnovo.baseapplication.injection.component.FragmentComponentImpl
import com.calnovo.baseapplication.injection.factory.AuthenticationModule2
import com.calnovo.baseapplication.injection.factory.AuthenticationModule3
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.login.LoginDoneListener
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationFlowView
import com.calnovo.baseapplication.user.presentation.view.custom.AuthStatusView
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.showProgress
import javax.inject.Inject

/**
 * Lists the configured sign-in options (one row each, built by [AuthOptionsAdapter]) under a title.
 * Hosted by the authentication screen, or by the home screen's library tab when [ARG_IN_HOME] is set.
 */
class SignInFragment : BaseBindingFragment<FragmentSigninBinding>(), AuthStatusView {

    /**
     * Set by the component built in initializeInjector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var injectedPresenter: AuthenticationFragmentListener

    /**
     * Hands the injected field to the base class as its presenter.
     */
    override val presenter: AuthenticationFragmentListener
        get() = injectedPresenter

    /**
     * Missing arguments or a missing key give an empty string, so the adapter and presenter always
     * get a non-null value.
     */
    private val sourceScreen: String
        get() = arguments?.getString(ARG_SOURCE_SCREEN) ?: ""

    override fun attachBinding(
        target: MutableList<FragmentSigninBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) {
        // The base class supplies the list; this only appends the inflated binding.
        target += FragmentSigninBinding.inflate(inflater, container, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated reads presenter, so the lateinit field is set by the time the
        // adapter is built.
        initializeInjector()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // A missing title argument sets null text, which shows an empty title.
            signInTitle.text = arguments?.getString(ARG_TITLE)
            fragmentSigninAuthOptionsRv.layoutManager = LinearLayoutManager(context)
            // Each row receives this fragment and the source screen; the option view types come
            // from the presenter.
            fragmentSigninAuthOptionsRv.adapter = AuthOptionsAdapter(
                requireContext(), presenter.getAuthViewTypeOptions(), this@SignInFragment, sourceScreen)
        }
    }

    /** The Facebook SDK result reaches the Facebook row, which registered its callback there. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no binding the result is dropped.
        val list = unsafeBinding?.fragmentSigninAuthOptionsRv ?: return
        // Only rows attached as children are reached; rows scrolled out and recycled do not get
        // the result.
        for (index in 0 until list.childCount) {
            (list.getChildAt(index) as? FacebookAuthButton)?.onFacebookSignInResult(requestCode, resultCode, data)
        }
    }

    private fun initializeInjector() {
        // With no activity nothing is injected and presenter stays unset.
        activity?.run {
            // The cast requires the application class to be CalnovoApplication, or it throws
            // ClassCastException.
            val applicationComponent = (application as CalnovoApplication).applicationComponent
            // With hasGigya() true the component is built with AuthenticationModule3; otherwise
            // with AuthenticationModule2.
            if (applicationComponent.configurationRepository().hasGigya()) {
                FragmentComponentImpl.builder()
                    .applicationComponent(applicationComponent)
                    .gigyaAuthenticationModule(AuthenticationModule3())
                    .fragmentModule(FragmentModule(this@SignInFragment))
                    .build()
                    .inject(this@SignInFragment)
            } else {
                DaggerFragmentComponent2.builder()
                    .applicationComponent(applicationComponent)
                    .authenticationModule(AuthenticationModule2())
                    .fragmentModule(FragmentModule(this@SignInFragment))
                    .build()
                    .inject(this@SignInFragment)
            }
        }
    }

    /** A signed-in guest's entitlements are merged, then the host learns that the login is done. */
    override fun onAuthenticationSuccess() {
        presenter.mergeGuestUser(sourceScreen)
        (activity as? LoginDoneListener)?.onLoginDone()
    }

    override fun onAuthenticationError(errorMessage: String) {
        val flowView = activity as? AuthenticationFlowView
        // A missing flag or missing arguments give null or false, and != true counts both as not
        // in home; for example, with arguments null the error goes to the flow activity.
        if (flowView != null && arguments?.getBoolean(ARG_IN_HOME) != true) {
            flowView.authenticationError(errorMessage)
        } else {
            // Inside the home screen, or under an activity that is not an AuthenticationFlowView,
            // errors show as a snackbar.
            showSnackbar(errorMessage)
        }
    }

    override fun showLoading() {
        showProgress(activity)
    }

    override fun hideLoading() {
        dismissProgress(activity)
    }

    /**
     * ARG_SOURCE_SCREEN has the same text that newInstanceOfSignInFormFragment writes as a
     * literal, so changing it splits the two.
     */
    companion object {
        const val ARG_TITLE = "SIGN_IN_TITLE"
        const val ARG_SOURCE_SCREEN = "SIGN_IN_SOURCESCREEN"
        const val ARG_IN_HOME = "SIGN_IN_IN_HOME"
    }
}
