/*
 * Feeds a fixed list of License entries to a RecyclerView: the item count is the list size, and
 * each bind passes the row's name and license text to LibrariesViewHolder.
 */
package com.calnovo.baseapplication.settings.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.ViewThirdPartyLibraryItemBinding
import com.calnovo.baseapplication.settings.presentation.support.License

/**
 * Adapter responsible for repporting libraries licese items
 */
class LibrariesAdapter(private val dataSet: ArrayList<License>) : RecyclerView.Adapter<LibrariesViewHolder>() {

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: LibrariesViewHolder, position: Int) {
        val name = dataSet[position].name
        val licence = dataSet[position].license

        holder.bindData(name, licence)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibrariesViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so layout params resolve.
        val binding = ViewThirdPartyLibraryItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return LibrariesViewHolder(binding)
    }
}
