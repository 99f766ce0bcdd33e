/*
 * Base class for authentication fragments that keeps a reference to the host activity as an
 * AuthenticationFlowView, so subclasses can ask it to navigate or report results. The reference is
 * set when the fragment attaches and cleared when it detaches. While detached it is null, so
 * subclass calls made through it with ?. are then silently skipped.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationFlowView

/**
 * Basic extension for fragments in the authentication flow. It needs to receive a [AuthenticationActivity] which must
 * implement [AuthenticationFlowView].
 */
abstract class AuthenticationBaseFragment<T : androidx.viewbinding.ViewBinding>: BaseBindingFragment<T>() {

    // region properties
    companion object {
        /** Class tag. */
        private val TAG = AuthenticationBaseFragment::class.java.simpleName
    }

    /** [AuthenticationFlowView] interaction listener. */
    protected var onAuthenticationFragmentInteraction: AuthenticationFlowView? = null
    // endregion

    // region lifecycle
    @TargetApi(23)
    override fun onAttach(context: Context) {
        // The Context overload does the wiring on API 23 and above; onAttachToContext casts the
        // context and stores it as the flow listener.
        super<BaseBindingFragment>.onAttach(context)
        onAttachToContext(context)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference so the fragment holds no detached host and later callbacks
        // become no-ops.
        onAuthenticationFragmentInteraction = null
    }

    override fun onAttach(activity: Activity) {
        super<BaseBindingFragment>.onAttach(activity)
        // On API 23 and above the Context overload has already wired the listener, so this
        // Activity overload only does it on older releases.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity)
        }
    }
    // endregion

    // region public methods

    override fun onAttachToContext(context: Context) {
        try {
            // The cast fails with ClassCastException for any other host, and it is rethrown with a
            // message naming the interface the host needs.
            onAuthenticationFragmentInteraction = context as AuthenticationActivity
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement: " + AuthenticationFlowView::class.java.simpleName)
        }
    }

    // endregion
}
