/*
 * Stateless button handler that cancels its dialog, which runs the dialog's cancel listener and
 * then its dismiss listener.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal object DialogCancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
