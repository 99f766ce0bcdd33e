/*
 * Receives the tapped story's article id and the row view that was tapped.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.view.View

/**
 * Told which story of a page's story list was tapped.
 */
interface OnClickStoryItemListener {
    fun onClickStoryItem(articleId: Int, itemView: View)
}
