/*
 * Callbacks the issue options sheet fires when the user picks an action, each receiving the issue
 * the sheet was opened for.
 */
package com.calnovo.baseapplication.base.presentation.custom

import com.calnovo.baseapplication.library.IssueItem

interface IssueOptionsListener {
    fun onItemDownloaded(issueItem: IssueItem)
    fun onItemDeleted(issueItem: IssueItem)
    fun onItemArchived(issueItem: IssueItem, isArchived: Boolean)
    fun onItemRemoved(issueItem: IssueItem)
}
