/*
 * Binds a navigation row with a title, an optional subtitle, an optional icon and an optional
 * click action. The icon's corner shape is chosen from its NavigationIcon subtype. Clickability
 * and the ripple background are switched on or off together with the action. Each optional part is
 * explicitly shown or hidden, and the click state reset, on every bind, so a recycled row does not
 * keep anything from its previous item.
 */
package com.calnovo.baseapplication.navigationlist.viewholder

import android.util.TypedValue
import android.view.View
import com.google.android.material.shape.CornerFamily
import com.sew.news.R
import com.calnovo.baseapplication.binding.RegularNavigationItemBinding
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

class IconTextViewHolder(
    private val binding: RegularNavigationItemBinding
) : BaseViewHolder(binding.root) {

    fun bindData(
        text: String,
        subtitle: String?,
        clickAction: (() -> Unit)? = null,
        icon: NavigationIcon?
    ) {
        binding.layoutText.title.text = text

        if (subtitle != null) {
            binding.layoutText.subtitle.text = subtitle
            binding.layoutText.subtitle.show()
        } else {
            binding.layoutText.subtitle.hide()
        }

        if (icon != null) {
            binding.layoutText.icon.setImageResource(icon.icon)
            // getDimension returns pixels; the value is only used by the rounded branch.
            val cornerRadius = itemView.resources.getDimension(R.dimen.settings_icon_corner_radius)
            // Resource icons get rounded corners, drawable icons stay square
            val shapeAppearance = when (icon) {
                is NavigationIcon.ResourceIcon -> binding.layoutText.icon.shapeAppearanceModel
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                    .build()
                is NavigationIcon.DrawableIcon -> binding.layoutText.icon.shapeAppearanceModel
                    .toBuilder()
                    .setAllCornerSizes(0f)
                    .build()
            }
            // Both branches set every corner, so a recycled row never keeps the corners of a
            // previous icon type.
            binding.layoutText.icon.shapeAppearanceModel = shapeAppearance
            binding.layoutText.icon.show()
        } else {
            binding.layoutText.icon.hide()
        }

        if (clickAction != null) {
            itemView.isClickable = true
            // setOnClickListener also makes the view clickable; isClickable is set explicitly to
            // mirror the else branch.
            itemView.setOnClickListener(IconTextClickListener(clickAction))

            val outValue = TypedValue()
            itemView.context.theme.resolveAttribute(
                com.facebook.R.attr.selectableItemBackground,
                outValue,
                true
            )
            itemView.setBackgroundResource(outValue.resourceId)
        } else {
            // Resource 0 removes the ripple a previous clickable bind may have set, and a
            // non-clickable view no longer reacts to taps.
            itemView.isClickable = false
            itemView.setBackgroundResource(0)
        }
    }

    /**
     * Each click just calls the stored action; the clicked view is not used.
     */
    private class IconTextClickListener(private val clickAction: () -> Unit) :
        View.OnClickListener {

        override fun onClick(view: View) = clickAction()
    }
}
