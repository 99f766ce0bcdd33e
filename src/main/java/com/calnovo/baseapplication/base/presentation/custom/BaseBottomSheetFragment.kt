package com.calnovo.baseapplication.base.presentation.custom

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    protected lateinit var dialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept for onActivityCreated, which runs after the dialog is created.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            dialog = it
        }
    }

    // The dialog takes the view as its content in DialogFragment.onActivityCreated (fragment 1.2),
    // so the view has the sheet as its parent only after it.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
        dialog.behavior.setState(3)
        dialog.behavior.setSkipCollapsed(true)
    }
}
