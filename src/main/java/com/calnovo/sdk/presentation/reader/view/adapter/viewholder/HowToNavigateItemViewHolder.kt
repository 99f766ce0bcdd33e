/*
 * Binds one row of a "how to navigate" list, putting an icon, a title and a description into the
 * row's views. It also colours the divider under the row, or hides that divider on the last row.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.databinding.ViewHowToNavigateItemBinding

class HowToNavigateItemViewHolder(
    private val binding: ViewHowToNavigateItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        drawable: Drawable?,
        title: String,
        description: String,
        textColorRes: Int,
        dividerColor: Int,
        isLastItem: Boolean
    ) {
        with(binding) {
            viewHowToNavigateItemIconIv.setImageDrawable(drawable)
            viewHowToNavigateItemTitleTv.text = title
            // textColorRes is a colour resource id that is resolved against the row's context
            // here, while dividerColor is passed straight through as a colour value.
            viewHowToNavigateItemTitleTv.setTextColor(ContextCompat.getColor(root.context, textColorRes))
            viewHowToNavigateItemDescriptionTv.text = description
            viewHowToNavigateItemDescriptionTv.setTextColor(ContextCompat.getColor(root.context, textColorRes))

            // The divider is set to GONE only on the last row; every other row keeps its divider
            // and gets dividerColor as its background.
            if (isLastItem) {
                viewHowToNavigateItemDividerIv.visibility = View.GONE
            }
            else {
                viewHowToNavigateItemDividerIv.setBackgroundColor(dividerColor)
            }
        }
    }
}
