/*
 * Stateless button handler that cancels its dialog rather than dismissing it, so the cancel and
 * dismiss listeners both run.
 */
package com.calnovo.baseapplication.library.presentation.view.library

import android.content.DialogInterface

internal object DialogDismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
