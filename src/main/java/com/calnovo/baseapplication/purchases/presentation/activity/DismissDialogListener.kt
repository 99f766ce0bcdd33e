/*
 * Object that closes whichever dialog invoked it, shared as a no-op button handler.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
