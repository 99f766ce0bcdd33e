/*
 * Lists the stories on a page, extending BaseStoriesAvailableOnPageAdapter with the context it
 * needs and a click handler on each row.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.View

import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.StoryOnPageViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener

import java.util.ArrayList

class StoriesAvailableOnPageAdapter(
  private val adapterContext: Context,
  stories: ArrayList<StoriesAvailableOnPageViewItem>,
  current: Int,
  total: Int,
  private val onClickStoryItemListener: OnClickStoryItemListener?
) : BaseStoriesAvailableOnPageAdapter(stories, current, total) {
  companion object {
    private val TAG: String = StoriesAvailableOnPageAdapter::class.java.simpleName
  }

  override fun getContext(): Context = this.adapterContext

  /**
   * The base bind runs first; the listener then captures this row's story and reports its storyId
   * and the root view on click.
   */
  override fun onBindViewHolder(holder: StoryOnPageViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    val story: StoriesAvailableOnPageViewItem = dataset[position]

    holder.rootView.setOnClickListener(object: View.OnClickListener {
      override fun onClick(view: View) {
        onClickStoryItemListener?.onClickStoryItem(story.storyId, holder.rootView)
      }
    })
  }
}
