/*
 * Holds an inflated license row binding and writes a library's name and license text into its two
 * text views; every bind sets both, so recycled rows keep no stale text.
 */
package com.calnovo.baseapplication.settings.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.ViewThirdPartyLibraryItemBinding

/**
 * View holder pattern implementation for third party libraries
 */
class LibrariesViewHolder(private val binding: ViewThirdPartyLibraryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(name: String, licence: String) {
        binding.root.run {
            binding.viewThirdPartyLibraryItemNameTv.text = name
            binding.viewThirdPartyLibraryItemLicenseTv.text = licence
        }
    }
}
