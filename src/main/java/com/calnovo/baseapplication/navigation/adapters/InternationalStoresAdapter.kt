/*
 * Shows a list of NewsstandView entries in a RecyclerView and gives each holder the context, the
 * click listener and the currently selected newsstand id. The id is fixed into a holder when
 * onCreateViewHolder builds it. Setting currentNewsstandId redraws every row, and because the id
 * is also the view type, the redrawn rows get holders built for the new id.
 */
package com.calnovo.baseapplication.navigation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.InternationalStoresRecyclerItemBinding
import com.calnovo.baseapplication.navigationlist.viewholder.NewsstandViewHolder
import com.calnovo.baseapplication.library.presentation.view.model.NewsstandView

class InternationalStoresAdapter(
    private val context: Context,
    private val dataset: List<NewsstandView>,
    currentNewsstandId: Int,
    private val listener: OnNewsstandClickListener
) : RecyclerView.Adapter<NewsstandViewHolder>() {

    var currentNewsstandId: Int = currentNewsstandId
        set(value) {
            field = value
            // Every row is rebound because any row's selected state may change with the new id.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = dataset.size

    // Holders are pooled per selected id, so a changed id never reuses a holder built for the old one.
    override fun getItemViewType(position: Int): Int = currentNewsstandId

    override fun onBindViewHolder(holder: NewsstandViewHolder, position: Int) {
        dataset[position].let {
            holder.bindData(context, it, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsstandViewHolder =
        InternationalStoresRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            NewsstandViewHolder(this, currentNewsstandId)
        }

    interface OnNewsstandClickListener {
        fun onClickNewsstand(newsstand: NewsstandView)
    }
}
