/*
 * Shows a warning dialog whose content arrives only through fragment arguments. newInstance packs
 * the cover URL, layout resource, title, message and button labels into a Bundle, and onCreate
 * copies them back into fields. onCreateDialog then inflates the layout, fills whichever views it
 * finds and wraps the result in an AlertDialog. The click listener is not part of the Bundle; it
 * lives only in a field, so setSubscriptionWarningDialogListener must be called on each instance
 * before its button clicks can be reported.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sew.news.R
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.toUri

/**
 * SubscriptionWarningDialog
 *
 * Dialog built from a caller-supplied layout that shows a title, a message, the latest issue's
 * cover and positive/negative buttons whose clicks are reported to a [DialogListener].
 */
class SubscriptionWarningDialog : DialogFragment() {

    /**
     * These fields mirror the argument Bundle and stay null (layoutRes stays 0) until onCreate
     * copies the values in.
     */
    private var title: String? = null
    private var message: String? = null
    private var layoutRes = 0
    private var latestIssueCoverImage: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var dialogListener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, as happens when the fragment is built
        // directly instead of through newInstance.
        arguments?.let {
            title = it.getString(TITLE_EXTRA)
            message = it.getString(MESSAGE_EXTRA)
            layoutRes = it.getInt(LAYOUT_RES_EXTRA)
            positiveButtonText = it.getString(TITLE_POSITIVE_BUTTON)
            negativeButtonText = it.getString(TITLE_NEGATIVE_BUTTON)
            latestIssueCoverImage = it.getString(LATEST_ISSUE_COVER_IMAGE_EXTRA)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        val inflater = activity?.layoutInflater
        val dialogView = inflater?.inflate(layoutRes, null)
        // Each lookup is null-safe, so a layout that lacks a button, text view or cover view
        // simply skips that part.
        dialogView?.findViewById<Button>(R.id.btn_positive)?.let {
            it.setOnClickListener { dialogListener?.onDialogPositiveClick(this@SubscriptionWarningDialog) }
            it.text = positiveButtonText
        }
        dialogView?.findViewById<Button>(R.id.btn_cancel)?.let {
            it.setOnClickListener { dialogListener?.onDialogNegativeClick(this@SubscriptionWarningDialog) }
            it.text = negativeButtonText
        }
        dialogView?.findViewById<TextView>(R.id.tv_title)?.text = title
        dialogView?.findViewById<TextView>(R.id.tv_message)?.text = message
        val coverImageView = dialogView?.findViewById<ImageView>(R.id.iv_cover)
        val coverImage = latestIssueCoverImage
        // The cover loads only when both a URL and an iv_cover view exist, with its corners
        // rounded by the rounded_image_corner dimension.
        if (coverImage != null && coverImageView != null) {
            ImageLoader.loadSourceWithoutListener(
                coverImageView,
                coverImage.toUri(),
                RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
            )
        }
        // The inflated layout becomes the dialog's custom view; the builder adds no buttons of its
        // own here.
        builder.setView(dialogView)
        return builder.create()
    }

    fun setSubscriptionWarningDialogListener(subscriptionWarningDialogListener: DialogListener) {
        dialogListener = subscriptionWarningDialogListener
    }

    interface DialogListener {
        fun onDialogPositiveClick(dialog: DialogFragment?)
        fun onDialogNegativeClick(dialog: DialogFragment?)
    }

    /**
     * These keys pair newInstance's puts with onCreate's reads, so renaming a key on only one side
     * breaks the round trip.
     */
    companion object {
        private const val TITLE_EXTRA = "TITLE_EXTRA"
        private const val MESSAGE_EXTRA = "MESSAGE_EXTRA"
        private const val LAYOUT_RES_EXTRA = "LAYOUT_RES_EXTRA"
        private const val LATEST_ISSUE_COVER_IMAGE_EXTRA = "LATEST_ISSUE_COVER_IMAGE_EXTRA"
        private const val TITLE_POSITIVE_BUTTON = "TITLE_POSITIVE_BUTTON"
        private const val TITLE_NEGATIVE_BUTTON = "TITLE_NEGATIVE_BUTTON"
        val TAG: String = SubscriptionWarningDialog::class.java.simpleName

        fun newInstance(
            latestIssueCoverImage: String,
            @LayoutRes layoutRes: Int,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String
        ): SubscriptionWarningDialog {
            // Arguments are set before the fragment is shown so onCreate can read them, and the
            // framework restores them if the fragment is recreated.
            val dialog = SubscriptionWarningDialog()
            val args = Bundle()
            args.putString(LATEST_ISSUE_COVER_IMAGE_EXTRA, latestIssueCoverImage)
            args.putInt(LAYOUT_RES_EXTRA, layoutRes)
            args.putString(MESSAGE_EXTRA, message)
            args.putString(TITLE_EXTRA, title)
            args.putString(TITLE_POSITIVE_BUTTON, positiveButton)
            args.putString(TITLE_NEGATIVE_BUTTON, negativeButton)
            dialog.arguments = args
            return dialog
        }
    }
}
