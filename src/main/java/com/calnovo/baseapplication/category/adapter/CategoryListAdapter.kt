/*
 * Shows category rows from category_recycler_item, each with an optional image and a title, and
 * reports taps to the listener given at construction. setDataSet replaces the whole list and
 * triggers a full rebind. onBindViewHolder reads the entity at the bound position and sets the
 * image, the title and a debounced click that passes the title TextView and the entity. getContext
 * hands the constructor's context to the base adapter.
 */
package com.calnovo.baseapplication.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sew.news.R
import com.calnovo.baseapplication.issuelist.viewholder.ListItemViewHolder
import com.calnovo.baseapplication.adapter.AnimationClearingAdapter
import com.calnovo.baseapplication.ui.util.setClickListenerWithDebounce
import com.calnovo.baseapplication.model.CategoryEntity
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils

/**
 * The click callback receives the title TextView, not the whole row, together with the tapped
 * entity.
 */
class CategoryListAdapter(
    private val context: Context,
    private var onItemClickedListener: (View, CategoryEntity) -> Unit
) : AnimationClearingAdapter<ListItemViewHolder>() {

    /**
     * Held by reference and replaced wholesale; positions stay valid only while this list matches
     * what was last notified.
     */
    private var dataSet: List<CategoryEntity> = arrayListOf()

    override fun getContext(): Context = context

    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.category_recycler_item,
            parent,
            false
        )

        return ListItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        val categoryEntity: CategoryEntity = dataSet[position]

        with(holder.itemView) {
            // Reassigned on every bind, so a recycled row reports the entity it currently shows
            // rather than an earlier one.
            setClickListenerWithDebounce {
                onItemClickedListener(
                    holder.itemView.findViewById<TextView>(R.id.tv_category_title),
                    categoryEntity
                )
            }
        }

        // The ImageView is cleared first, so a recycled row never keeps the previous category's
        // picture when this category has no image.
        holder.itemView.findViewById<ImageView>(R.id.iv_category_image).setImageDrawable(null)
        // A null image leaves the view empty after the clearing above.
        categoryEntity.image?.let { imagePath ->
            holder.itemView.findViewById<ImageView>(R.id.iv_category_image).run {
                ImageLoader.loadSourceWithoutListener(this, TextUtils.parseUri(imagePath))
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tv_category_title).let { tv_title ->
            with(tv_title) {
                text = categoryEntity.name
                // Appended without a separator: a name "News" becomes "News" followed directly by
                // the a11y string.
                contentDescription = categoryEntity.name + context.getString(R.string.a11y_category_button)
            }
        }

    }

    fun setDataSet(dataset: List<CategoryEntity>) {
        this.dataSet = dataset
        // Forces every visible row to rebind, with no item-level change animations.
        notifyDataSetChanged()
    }
}
