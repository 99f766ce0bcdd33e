/*
 * Shows a modal progress spinner built from the dialog_progress layout, with an optional message
 * line. Constructor arguments set whether it can be cancelled and what it shows, and
 * onCreateDialog reads them when the dialog is built.
 */
package com.calnovo.core.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import f.k.d.c.ui.ViewVisibilityUtils
import app.modules.core.R

class ProgressDialog(
    cancelable: Boolean = true,
    private val message: String? = null,
    dialogInterface: DialogInterface? = null
) : AppCompatDialogFragment() {

    init {
        isCancelable = cancelable
        if (dialogInterface != null) {
            // A non-null dialogInterface is passed to onCancel at once, while the fragment is
            // being constructed.
            onCancel(dialogInterface)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no activity; onCreateDialog normally runs only while it is
        // attached.
        val dialogView: View =
            activity!!.layoutInflater.inflate(R.layout.dialog_progress, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        builder.setView(dialogView)
        val dialog: Dialog = builder.create()
        if (message == null) {
            // With no message, the window background becomes transparent, so only the layout's own
            // content is shown.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            val tvMessage = dialogView.findViewById<TextView>(R.id.tv_message)
            tvMessage.text = message
            ViewVisibilityUtils.show(tvMessage)
        }

        // Touching outside closes the dialog only when it is cancelable.
        dialog.setCanceledOnTouchOutside(isCancelable)

        return dialog
    }
}
