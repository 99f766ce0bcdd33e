/*
 * Adapter that inflates a view-binding row for each HowToNavigateItem and hands the holder's
 * bindData the item's icon, title and description. The two contrast colours are already-resolved
 * ColorInt values and are the same for every row. Only the per-position last-item flag varies
 * besides the item data.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.calnovo.sdk.databinding.ViewHowToNavigateItemBinding
import com.calnovo.sdk.presentation.reader.model.HowToNavigateItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.HowToNavigateItemViewHolder

class HowToNavigateAdapter(
    private val howToNavigateItems: List<HowToNavigateItem>,
    @ColorInt private val itemBackgroundContrastColor: Int,
    @ColorInt private val itemDividerContrastColor: Int
) : RecyclerView.Adapter<HowToNavigateItemViewHolder>() {

    override fun getItemCount(): Int = howToNavigateItems.size

    override fun onBindViewHolder(holder: HowToNavigateItemViewHolder, position: Int) {
        with(howToNavigateItems[position]) {
            holder.bindData(
                drawable = this.iconResource,
                title = this.title,
                description = this.description,
                textColorRes = itemBackgroundContrastColor,
                dividerColor = itemDividerContrastColor,
                isLastItem = position == howToNavigateItems.size - 1
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToNavigateItemViewHolder =
        HowToNavigateItemViewHolder(
            ViewHowToNavigateItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
}
