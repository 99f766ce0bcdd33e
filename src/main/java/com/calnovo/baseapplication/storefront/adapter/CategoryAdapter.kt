/*
 * Shows a horizontal list of categories, binding each CategoryEntity into a CategoryViewHolder
 * built from the horizontal item binding and sending taps to an optional listener with the tapped
 * item and its position.
 */
package com.calnovo.baseapplication.storefront.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.adapter.AnimationClearingAdapter
import com.calnovo.baseapplication.binding.CategoryRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.library.presentation.view.holders.CategoryViewHolder

class CategoryAdapter(private val context: Context, private val mDataset: List<CategoryEntity>, private val mListener: CategoryClickListener?)
    : AnimationClearingAdapter<RecyclerView.ViewHolder>() {

    override fun getContext(): Context = context

    override fun getItemCount(): Int {
        return mDataset.size
    }

    /**
     * The entity is forced non-null, so a null element in the list throws here; the click handler
     * reports the position as it was at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryEntity = mDataset[position] as? CategoryEntity
        val categoryViewHolder = holder as CategoryViewHolder
        categoryViewHolder.bind(categoryEntity!!)

        (holder as? CategoryViewHolder)?.binding?.apply {
            root.setOnClickListener {
                mListener?.onCategoryClickedListener(categoryEntity, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CategoryRecyclerItemHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    interface CategoryClickListener {
        fun onCategoryClickedListener(category: CategoryEntity, position: Int)
    }

}
