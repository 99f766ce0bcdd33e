/*
 * A stateless singleton listener that dismisses its dialog whichever button was clicked.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
