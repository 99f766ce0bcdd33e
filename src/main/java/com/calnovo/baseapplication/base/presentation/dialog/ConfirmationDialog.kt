/*
 * Shows a yes/no alert whose title and message come from the arguments set by newInstance, and
 * reports the user's choice through two optional callbacks that the caller assigns after creating
 * the dialog.
 */
package com.calnovo.baseapplication.base.presentation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ConfirmationDialog : DialogFragment() {

    /**
     * Both callbacks are plain fields rather than arguments; each click does nothing beyond
     * closing the dialog while its callback is null.
     */
    var onConfirmClicked: (() -> Unit)? = null
    var onCancelClicked: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Either value is null when newInstance was given null, because only non-null strings are
        // put into the bundle.
        val title = arguments?.getString(TITLE_EXTRA)
        val message = arguments?.getString(MESSAGE_EXTRA)

        return with(AlertDialog.Builder(activity!!)) {
            setTitle(title)
            setMessage(message)
            setPositiveButton(android.R.string.yes) { _, _ ->
                onConfirmClicked?.invoke()
            }
            // The cancel callback runs before the explicit dismiss.
            setNegativeButton(android.R.string.no) { dialog, _ ->
                onCancelClicked?.invoke()
                dialog.dismiss()
            }
            create()
        }
    }

    /**
     * Every instance is added to the manager under the same fixed tag.
     */
    fun show(manager: FragmentManager) {
        show(manager, DIALOG_TAG)
    }

    companion object {
        private const val DIALOG_TAG = "DIALOG_TAG2"
        private const val TITLE_EXTRA = "TITLE_EXTRA"
        private const val MESSAGE_EXTRA = "MESSAGE_EXTRA"

        /**
         * Null title or message is left out of the bundle, so the arguments are always set,
         * possibly empty.
         */
        fun newInstance(title: String? = null, message: String? = null): ConfirmationDialog {
            return ConfirmationDialog().also { dialog ->
                val bundle = Bundle()
                title?.let {
                    bundle.putString(TITLE_EXTRA, it)
                }
                message?.let {
                    bundle.putString(MESSAGE_EXTRA, it)
                }
                dialog.arguments = bundle
            }
        }
    }
}
