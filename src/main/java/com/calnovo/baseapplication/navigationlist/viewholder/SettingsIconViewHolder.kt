/*
 * Binds a clickable settings row with a title, an optional subtitle, an optional icon and an
 * optional click action. The NavigationIcon subtype picks rounded or square corners for the icon.
 * Providing an action turns on clickability and the theme's ripple background, and omitting it
 * turns both off. Every bind sets each optional part and the click state explicitly, so nothing
 * carries over when RecyclerView reuses the holder for another item.
 */
package com.calnovo.baseapplication.navigationlist.viewholder

import android.util.TypedValue
import android.view.View
import com.google.android.material.shape.CornerFamily
import com.sew.news.R
import com.calnovo.baseapplication.binding.ClickableNavigationItemBinding
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

class SettingsIconViewHolder(
    private val binding: ClickableNavigationItemBinding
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
            // getDimension gives pixels; the value only matters for ResourceIcon.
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
            // Each branch sets all four corners, so the model from a previous bind is fully
            // overridden.
            binding.layoutText.icon.shapeAppearanceModel = shapeAppearance
            binding.layoutText.icon.show()
        } else {
            binding.layoutText.icon.hide()
        }

        if (clickAction != null) {
            itemView.isClickable = true
            // Each bind replaces the listener, so only the action from the latest bind runs.
            itemView.setOnClickListener(IconActionClickListener(clickAction))
            val outValue = TypedValue()
            // Looks up selectableItemBackground in the current theme and applies its resource id
            // as the touch-feedback background.
            itemView.context.theme.resolveAttribute(
                com.facebook.R.attr.selectableItemBackground,
                outValue,
                true
            )
            itemView.setBackgroundResource(outValue.resourceId)
        } else {
            itemView.isClickable = false
            // Resource 0 clears any ripple left from a clickable bind; with isClickable false,
            // taps on the row are not handled.
            itemView.setBackgroundResource(0)
        }
    }

    /**
     * Forwards every click to the stored action and ignores the view argument.
     */
    private class IconActionClickListener(private val clickAction: () -> Unit) :
        View.OnClickListener {

        override fun onClick(view: View) = clickAction()
    }
}
