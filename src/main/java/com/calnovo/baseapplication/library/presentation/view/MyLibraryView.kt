/*
 * Actions a library host screen exposes: going back to the shop, toggling bulk mode, refetching
 * items, handling item and publication clicks, cancelling a download, and showing a snackbar.
 */
package com.calnovo.baseapplication.library.presentation.view

import android.view.View

import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.LibraryItem

interface MyLibraryView {
    fun goBackToShop()
    fun toggleBulkMode(active: Boolean, userSelectAllByDefault: Boolean)
    fun fetchItems()
    fun onClickItem(item: LibraryItem)
    fun onCancelDownloadingIssue(issue: IssueItem)
    fun onPublicationClicked(publicationId: Int, title: String)
    /**
     * Both text arguments are String values, and clickListener is the handler for the snackbar's
     * button.
     */
    fun showMyLibrarySnackBar(
            messageResourceId: String,
            buttonLabelResource: String,
            clickListener: View.OnClickListener
    )
}
