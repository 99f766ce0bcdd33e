/*
 * Lets a host activity handle network and unexpected errors reported by ReadLatestIssueDialog.
 */
package com.calnovo.baseapplication.base.presentation.dialog

interface ReadLatestIssueDialogListener {
    fun onNetworkError()
    fun onUnexpectedError()
}
