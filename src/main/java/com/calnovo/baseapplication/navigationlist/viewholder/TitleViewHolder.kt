/*
 * Binds a plain label row by setting only its title text; it has no subtitle, icon or click
 * handling.
 */
package com.calnovo.baseapplication.navigationlist.viewholder

import com.calnovo.baseapplication.binding.LabelNavigationItemBinding

class TitleViewHolder(
    private val binding: LabelNavigationItemBinding
) : BaseViewHolder(binding.root) {

    fun bindData(
        text: String
    ) {
        binding.layoutText.title.text = text
    }
}
