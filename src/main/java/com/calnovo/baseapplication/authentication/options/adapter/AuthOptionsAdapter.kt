/*
 * RecyclerView adapter that turns a list of integer option codes, the values produced by
 * toAuthViewType, into one button or label view per row. Each code serves directly as the row's
 * view type. onCreateViewHolder builds the matching custom view with the context and the
 * source-screen tracking value, and any unknown code gets a plain AppCompatButton.
 * onBindViewHolder only restyles AuthButtonView rows depending on whether they sit at position 0.
 * getButtonPositionByType finds the row that holds a given code.
 */
package com.calnovo.baseapplication.authentication.options.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInView
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.AuthMarker as AuthButtonActionsListener
import com.calnovo.baseapplication.user.presentation.view.custom.AuthButtonView
import com.calnovo.baseapplication.user.presentation.view.custom.AuthLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookPartialSignInView
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookSignInView
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInLabel
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignUpLabel
import com.calnovo.baseapplication.user.presentation.view.custom.AuthStatusView as NNAuthSignInActionsListener
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignUpLabelView

/**
 * authOptions gives the display order, one row per entry. authButtonActionsListener is only read
 * for code 1, where it is cast to NNAuthSignInActionsListener; if the list holds 1 and the
 * listener does not implement that type, creating the row throws ClassCastException.
 */
class AuthOptionsAdapter(private val context: Context,
                         private val authOptions: List<Int>,
                         private val authButtonActionsListener: AuthButtonActionsListener,
                         private val trackingParamSourceScreen: String) : RecyclerView.Adapter<AuthOptionViewHolder>() {
    override fun getItemCount() = authOptions.size

    /**
     * Using the code as view type means RecyclerView reuses holders only between rows with the
     * same code; for example, options [0, 8] produce view types 0 and 8.
     */
    override fun getItemViewType(position: Int): Int {
        return authOptions[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthOptionViewHolder {
        // Each branch number is the value toAuthViewType returns for the name in its comment;
        // every created view gets trackingParamSourceScreen.
        return when (viewType) {
            2 -> { // auth0
                val auth0SignInButton = Auth0SignInView(context, trackingParamSourceScreen)
                AuthOptionViewHolder(auth0SignInButton)
            }
            1 -> { // facebook
                // The only branch that passes the actions listener, through the cast described on
                // the constructor.
                val facebookSignInButton = FacebookAuthButton(context,
                        authButtonActionsListener as NNAuthSignInActionsListener,
                        trackingParamSourceScreen)
                AuthOptionViewHolder(facebookSignInButton)
            }
            11 -> { // gigya
                val gigyaSignInButton = GigyaSignInButton(context, trackingParamSourceScreen)
                AuthOptionViewHolder(gigyaSignInButton)
            }
            5 -> { // auth0_label
                val auth0SignUpLabelView = Auth0SignUpLabelView(context, trackingParamSourceScreen)
                AuthOptionViewHolder(auth0SignUpLabelView)
            }
            7 -> { // fh_signup
                val facebookPartialSignInButton = FacebookPartialSignInView(context, trackingParamSourceScreen)
                AuthOptionViewHolder(facebookPartialSignInButton)
            }
            12 -> { // gigya_signin_label
                val gigyaSignInButton = GigyaSignInLabel(context, trackingParamSourceScreen)
                AuthOptionViewHolder(gigyaSignInButton)
            }
            13 -> { // gigya_signup
                val gigyaSignUpLabelView = GigyaSignUpLabel(context, trackingParamSourceScreen)
                AuthOptionViewHolder(gigyaSignUpLabelView)
            }
            10 -> { // fh_signin
                val facebookSignInButton = FacebookSignInView(context, trackingParamSourceScreen)
                AuthOptionViewHolder(facebookSignInButton)
            }
            0 -> { // signin
                val zenithSignInButton = ZenithSignInView(context, trackingParamSourceScreen)
                AuthOptionViewHolder(zenithSignInButton)
            }
            8 -> { // signin_label
                val zenithSignInLabel = ZenithSignInLabelView(context, trackingParamSourceScreen)
                AuthOptionViewHolder(zenithSignInLabel)
            }
            9 -> { // signup
                val zenithSignUpLabel = ZenithSignUpLabelView(context, trackingParamSourceScreen)
                AuthOptionViewHolder(zenithSignUpLabel)
            }
            else -> {
                // Reached for any code without a branch, including the mapper's -1, which yields
                // an empty button.
                AuthOptionViewHolder(AppCompatButton(context))
            }
        }
    }

    override fun onBindViewHolder(holder: AuthOptionViewHolder, position: Int) {
        // The first matching branch wins, so FacebookAuthButton and AuthLabelView rows are left as
        // they are even if they are also AuthButtonView. Any other AuthButtonView gets
        // changeBackgroundStyle(position == 0); for options [0, 2], row 0 gets true and row 1 gets
        // false. Views matching no branch are not touched.
        when (holder.itemView) {
            is FacebookAuthButton,
            is AuthLabelView -> return
            is AuthButtonView -> (holder.itemView as AuthButtonView).changeBackgroundStyle(position == 0)
        }
    }

    /**
     * Linear scan that returns the first index holding buttonType, or -1 when it is absent. For
     * authOptions [8, 0, 0], type 0 gives 1 and type 11 gives -1.
     */
    fun getButtonPositionByType(buttonType: Int): Int {
        var position = -1
        for (index in 0 until authOptions.size) {
            if (buttonType == authOptions[index]) {
                position = index
                break
            }
        }

        return position
    }
}
