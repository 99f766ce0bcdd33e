/*
 * Lists the values of one filter as radio buttons and checks the one whose value equals the
 * preselected option's value. The list and the selection are fixed at construction. A tap only
 * reports the tapped option through the callback and does not move the check itself.
 */
package com.calnovo.baseapplication.pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.sew.news.R
import com.calnovo.baseapplication.binding.FilterOptionBinding
import com.calnovo.baseapplication.issue.model.FilterOption

class FilterOptionAdapter(
    private val dataset: List<FilterOption>,
    private val selectedOption: FilterOption?,
    private val onFilterChangedListener: (FilterOption) -> Unit
) :
    RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder>() {
    class FilterOptionViewHolder(private val itemViewBinding: FilterOptionBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(item: FilterOption) {
            itemViewBinding.filterOption.text = item.value.displayName
        }
    }

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
        val filterItem = dataset[position]
        holder.bind(filterItem)

        val radioButton = holder.itemView.findViewById<View>(R.id.filter_option) as RadioButton

        // Set on every bind so a recycled row never keeps an earlier check; with no selected
        // option every button is unchecked.
        radioButton.isChecked = selectedOption != null && filterItem.value == selectedOption.value

        // The callback receives the option from this position, captured at bind time.
        holder.itemView.findViewById<RadioButton>(R.id.filter_option)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onFilterChangedListener(filterItem)
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterOptionViewHolder(
            FilterOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
}
