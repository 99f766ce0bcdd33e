package com.calnovo.baseapplication.navigationlist.viewholder

import android.util.TypedValue
import com.facebook.R
import com.calnovo.baseapplication.binding.SwitchNavigationItemBinding
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

class SwitchItemViewHolder(
    private val binding: SwitchNavigationItemBinding
) : BaseViewHolder(binding.root) {

    fun bindData(text: String, subtitle: String?, action: (Boolean) -> Unit, isChecked: Boolean) {
        binding.title.text = text
        subtitle?.let {
            binding.subtitle.text = it
            show(binding.subtitle)
        } ?: hide(binding.subtitle)

        // Tapping anywhere on the row toggles the switch
        itemView.setOnClickListener {
            binding.switchBtn.performClick()
        }

        // The previous listener is cleared before the checked state is set, so a listener
        // from a recycled row cannot fire for this change.
        binding.switchBtn.setOnCheckedChangeListener(null)
        binding.switchBtn.isChecked = isChecked
        binding.switchBtn.setOnCheckedChangeListener { _, checked ->
            action(checked)
        }

        // The background is resolved from the theme on every bind so the whole row shows the
        // standard touch feedback.
        val typedValue = TypedValue()
        itemView.context.theme.resolveAttribute(
            R.attr.selectableItemBackground,
            typedValue,
            true
        )
        itemView.setBackgroundResource(typedValue.resourceId)
    }
}
