/*
 * Binds a titled row that has an optional subtitle and an optional click action.
 */
package com.calnovo.baseapplication.navigationlist.viewholder

import com.calnovo.baseapplication.binding.VersionNavigationItemBinding
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

class ActionItemViewHolder(
    private val binding: VersionNavigationItemBinding
) : BaseViewHolder(binding.root) {

    fun bindData(text: String, subtitle: String?, clickAction: (() -> Unit)? = null) {
        binding.title.text = text
        // The subtitle view is shown or hidden on every bind, so a recycled row does not keep an
        // earlier subtitle.
        subtitle?.let {
            binding.subtitle.text = it
            show(binding.subtitle)
        } ?: hide(binding.subtitle)

        // With no action, the row is only marked as not clickable.
        clickAction?.let {
            itemView.isClickable = true
            itemView.setOnClickListener {
                clickAction.invoke()
            }
        } ?: run {
            itemView.isClickable = false
        }
    }
}
