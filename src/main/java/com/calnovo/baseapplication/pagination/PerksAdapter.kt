/*
 * Shows a list of perk strings as one text row each; updatePerks swaps in a whole new list and
 * redraws every row.
 */
package com.calnovo.baseapplication.pagination

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnovo.baseapplication.binding.ItemAycrPerkBinding

class PerksAdapter(private var perks: List<String>) : RecyclerView.Adapter<PerksAdapter.PerkViewHolder>() {
    class PerkViewHolder(
        private val binding: ItemAycrPerkBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun updateView(perk: String) {
            binding.perkText.text = perk
        }
    }

    override fun getItemCount(): Int {
        return perks.size
    }

    /**
     * Replaces the list wholesale, so an empty list leaves no rows; notifyDataSetChanged rebinds
     * every visible row rather than reporting individual changes.
     */
    public fun updatePerks(newPerks: List<String>) {
        perks = newPerks
        notifyDataSetChanged()
    }

    /**
     * The position lies in 0 until perks.size, as reported by getItemCount.
     */
    override fun onBindViewHolder(holder: PerkViewHolder, position: Int) {
        holder.updateView(
            perks[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerkViewHolder {
        return PerkViewHolder(
            ItemAycrPerkBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
