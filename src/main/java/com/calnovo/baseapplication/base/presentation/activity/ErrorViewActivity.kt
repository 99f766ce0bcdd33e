/*
 * Activity base that fills a caller-supplied empty-state layout with a title, an optional message,
 * an image and a button listener, then shows or hides it. The network and unexpected presets both
 * go through showErrorViewWith, which caches the container's child views for hideErrorView to
 * reuse. After the activity's own onDestroy, the subclass's presenter is destroyed.
 */
package com.calnovo.baseapplication.base.presentation.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import f.k.d.c.tasks.Destroyable
import f.k.d.c.ui.ViewVisibilityUtils
import com.sew.news.R

/**
 * Base activity able to show network and unexpected error views.
 *
 */
abstract class ErrorViewActivity : BaseActivity() {
    /**
     * Cached container and its children, set only by showErrorViewWith when the container has a
     * parent; null until then.
     */
    private var errorView: View? = null
    private var errorViewButton: Button? = null
    private var errorViewImage: ImageView? = null
    private var errorViewMessage: TextView? = null
    private var errorViewTitle: TextView? = null
    protected abstract val presenter: Destroyable?

    protected fun showNetworkErrorView(containerView: ConstraintLayout?, clickListener: View.OnClickListener) {
        showErrorViewWith(
            R.string.generic_network_error_title,
            R.string.generic_network_error_message,
            null,
            R.drawable.empty_state_no_connection,
            containerView,
            clickListener
        )
    }

    /**
     * Does nothing until showErrorViewWith has cached a container, since errorView is still null.
     */
    protected fun hideErrorView() {
        if (errorView != null) {
            errorView!!.visibility = View.GONE
        }
    }

    protected fun showUnexpectedErrorView(containerView: ConstraintLayout?, clickListener: View.OnClickListener) {
        showErrorViewWith(
            R.string.generic_error_title,
            null,
            null,
            R.drawable.empty_state_error_generic,
            containerView,
            clickListener
        )
    }

    protected fun showErrorViewWith(
        titleResId: Int,
        messageResId: Int?,
        actionResId: Int?,
        imageResId: Int,
        containerView: ConstraintLayout?,
        clickListener: View.OnClickListener
    ) {
        // A container without a parent is still shown, but its children are not looked up, so the
        // texts below go to views cached by an earlier call, or are skipped if there are none.
        if (containerView != null) {
            if (containerView.parent != null) {
                errorView = containerView
                errorViewButton = containerView.findViewById(R.id.empty_state_view_cta_b)
                errorViewImage = containerView.findViewById(R.id.empty_state_view_image_iv)
                errorViewTitle = containerView.findViewById(R.id.empty_state_view_title_tv)
                errorViewMessage = containerView.findViewById(R.id.empty_state_view_message_tv)
            }
            ViewVisibilityUtils.show(containerView)
        }

        // Title, image and button are required; the message view is optional. For example, the
        // unexpected-error preset passes a null message, which hides that view.
        if (errorViewTitle != null && errorViewImage != null && errorViewButton != null) {
            errorViewTitle!!.setText(titleResId)
            if (messageResId != null) {
                errorViewMessage?.setText(messageResId)
                errorViewMessage?.let { ViewVisibilityUtils.show(it) }
            } else {
                errorViewMessage?.let { ViewVisibilityUtils.hide(it) }
            }
            errorViewImage!!.setImageResource(imageResId)
            // A null action keeps the button's current text, as both presets do.
            if (actionResId != null) {
                errorViewButton!!.setText(actionResId)
            }
            errorViewButton!!.setOnClickListener(clickListener)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter?.onDestroy()
        }
    }
}
