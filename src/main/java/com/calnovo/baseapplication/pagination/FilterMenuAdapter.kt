/*
 * Shows one row per filter option, with the filter type's name as the title, the chosen value's
 * display name and an icon for the category and language types. A caller fills the rows through
 * refreshMenuOptions and receives the tapped option through the constructor callback.
 */
package com.calnovo.baseapplication.pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sew.news.R
import com.calnovo.baseapplication.binding.FilterMenuViewHolderBinding
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.issue.model.FilterType

class FilterMenuAdapter(private val onMenuClickedListener: (FilterOption) -> Unit) :
    RecyclerView.Adapter<FilterMenuAdapter.FilterMenuViewHolder>() {
    class FilterMenuViewHolder(binding: FilterMenuViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val filterMenuTitle = binding.title
        private val filterMenuSelection = binding.selection
        private val filterMenuImage = binding.image

        fun bind(item: FilterOption) {
            filterMenuTitle.text = item.type.name
            filterMenuSelection.text = item.value.displayName

            // Only Category and Language set an icon; any other type leaves the image view as it
            // already is.
            when (item.type) {
                FilterType.Category -> filterMenuImage.setImageResource(R.drawable.ic_category)
                FilterType.Language -> filterMenuImage.setImageResource(R.drawable.ic_language)
                else -> {

                }
            }
        }
    }

    /**
     * Backs every row; refreshMenuOptions is the only place in this class that changes it.
     */
    val dataset = ArrayList<FilterOption>()

    override fun getItemCount() = dataset.size

    /**
     * Replaces all rows with the given options ordered by type, then redraws every row; an empty
     * list clears the menu.
     */
    fun refreshMenuOptions(menuOptionList: List<FilterOption>) {
        dataset.clear()
        dataset.addAll(menuOptionList.sortedBy { it.type })
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterMenuViewHolder, position: Int) {
        val filterItem = dataset[position]
        holder.bind(filterItem)

        // The listener captures the option bound at this position, so a tap reports that option
        // until the row is bound again.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onMenuClickedListener(filterItem)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterMenuViewHolder(
            FilterMenuViewHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
}
