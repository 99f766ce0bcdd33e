/*
 * Binds a navigation row with a title, an optional subtitle and a label that opens a popup menu of
 * choices. Each bind builds a fresh PopupMenu from an optional menu resource plus an optional
 * option list. It then sets the label to the selected or first item. Any pick goes to the action
 * callback with the item id and rewrites the label. Tapping anywhere on the row forwards to the
 * label, so both open the same popup.
 */
package com.calnovo.baseapplication.navigationlist.viewholder

import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.facebook.R
import com.calnovo.baseapplication.binding.DropdownNavigationItemBinding
import com.calnovo.baseapplication.library.presentation.contract.NavigationOption
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

class DropdownViewHolder(
    private val binding: DropdownNavigationItemBinding
) : BaseViewHolder(binding.root) {
    /**
     * Replaced on every bindData call, and the click listeners read this field when clicked, so
     * they show the menu from the latest bind.
     */
    private lateinit var popup: PopupMenu

    fun bindData(
        text: String,
        subtitle: String?,
        action: (id: Int) -> Unit,
        menuResId: Int?,
        optionList: List<NavigationOption>?,
        selectedOption: Int? = null
    ) {
        val context = itemView.context
        popup = PopupMenu(context, binding.dropdownLabel)
        menuResId?.let {
            popup.menuInflater.inflate(it, popup.menu)
        }
        // Each option becomes a menu item whose id is what action later receives, with its list
        // index as the sort order.
        optionList?.forEachIndexed { index, option ->
            popup.menu.add(Menu.NONE, option.id, index, option.title)
        }
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(memuItem: MenuItem) = run {
                action(memuItem.itemId)
                binding.dropdownLabel.text = memuItem.title.toString()
                return@run true
            }
        })
        binding.title.text = text
        if (subtitle != null) {
            binding.subtitle.text = subtitle
            binding.subtitle.show()
        } else {
            binding.subtitle.hide()
        }
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.dropdownLabel.performClick()
            }
        })
        // With no selectedOption the label shows item 0, so the resource or the list must supply
        // at least one item; a given selectedOption must be an id present in the menu.
        selectedOption?.let {
            binding.dropdownLabel.text = popup.menu.findItem(it).title
        } ?: run {
            binding.dropdownLabel.text = popup.menu.getItem(0).title
        }
        binding.dropdownLabel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                popup.show()
            }
        })
        // Resolves the theme's selectableItemBackground to a resource id so the row gets the
        // standard touch feedback.
        val outValue = TypedValue()
        itemView.context.theme.resolveAttribute(
                R.attr.selectableItemBackground,
                outValue,
                true
        )
        itemView.setBackgroundResource(outValue.resourceId)
    }
}
