/*
 * Binds a section heading row by setting its single text view to the given string.
 */
package com.calnovo.baseapplication.navigationlist.viewholder

import com.calnovo.baseapplication.binding.TitleSectionPreferencesItemBinding

class SectionTitleViewHolder(
    private val binding: TitleSectionPreferencesItemBinding
) : BaseViewHolder(binding.root) {

    fun bindData(text: String) {
        binding.titleSectionText.text = text
    }
}
