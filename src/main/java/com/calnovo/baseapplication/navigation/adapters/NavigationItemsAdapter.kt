/*
 * Renders a list of NavigationItem rows, choosing a layout and view holder by the item's concrete
 * subclass. getItemViewType turns each item into an ItemType number, onCreateViewHolder turns that
 * number into a binding plus holder, and onBindViewHolder casts the holder back and passes it the
 * item's fields. All three methods must agree on the same subclass-to-type-to-holder pairing. For
 * example, a SwitchNavigationItem yields 3, gets a SwitchItemViewHolder, and is bound with its
 * onCheck and status. Subclasses that no branch recognises fall back to the label layout.
 */
package com.calnovo.baseapplication.navigation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.ClickableNavigationItemBinding
import com.calnovo.baseapplication.binding.DropdownNavigationItemBinding
import com.calnovo.baseapplication.binding.LabelNavigationItemBinding
import com.calnovo.baseapplication.binding.RegularNavigationItemBinding
import com.calnovo.baseapplication.binding.SwitchNavigationItemBinding
import com.calnovo.baseapplication.binding.TitleSectionPreferencesItemBinding
import com.calnovo.baseapplication.binding.VersionNavigationItemBinding
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.DropDownNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.LabelNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.library.presentation.contract.RegularNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.SwitchNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.TitleSectionNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.VersionNavigationItem
import com.calnovo.baseapplication.navigationlist.viewholder.ActionItemViewHolder
import com.calnovo.baseapplication.navigationlist.viewholder.BaseViewHolder
import com.calnovo.baseapplication.navigationlist.viewholder.DropdownViewHolder
import com.calnovo.baseapplication.navigationlist.viewholder.IconTextViewHolder
import com.calnovo.baseapplication.navigationlist.viewholder.SectionTitleViewHolder
import com.calnovo.baseapplication.navigationlist.viewholder.SettingsIconViewHolder
import com.calnovo.baseapplication.navigationlist.viewholder.SwitchItemViewHolder
import com.calnovo.baseapplication.navigationlist.viewholder.TitleViewHolder

class NavigationItemsAdapter(
    private val dataset: List<NavigationItem>
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount(): Int = dataset.size

    /**
     * The first matching branch wins, so order matters only for a subclass that passes several
     * checks; any other NavigationItem subclass is shown as a label.
     */
    override fun getItemViewType(position: Int): Int = with(dataset[position]) {
        when (this) {
            is ClickableNavigationItem -> ItemType.CLICKABLE.value
            is RegularNavigationItem -> ItemType.REGULAR.value
            is LabelNavigationItem -> ItemType.LABEL.value
            is TitleSectionNavigationItem -> ItemType.TITLE_SECTION.value
            is VersionNavigationItem -> ItemType.VERSION.value
            is SwitchNavigationItem -> ItemType.SWITCH.value
            is DropDownNavigationItem -> ItemType.DROPDOWN.value
            else -> ItemType.LABEL.value
        }
    }

    /**
     * Each cast assumes the holder came from onCreateViewHolder for this item's type; if
     * getItemViewType and onCreateViewHolder disagree, the cast throws ClassCastException. An item
     * of an unlisted subclass gets a TitleViewHolder from the fallback but matches no branch here,
     * so nothing is bound to it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        dataset[position].let { item ->
            when (item) {
                is ClickableNavigationItem -> with((holder as SettingsIconViewHolder)) {
                    bindData(item.title, item.subtitle, item.onClick, item.icon)
                }
                is RegularNavigationItem -> with((holder as IconTextViewHolder)) {
                    bindData(item.title, item.subtitle, item.onClick, item.icon)
                }
                is LabelNavigationItem -> with((holder as TitleViewHolder)) {
                    bindData(item.title)
                }
                is TitleSectionNavigationItem -> with((holder as SectionTitleViewHolder)) {
                    bindData(item.title)
                }
                is VersionNavigationItem -> with((holder as ActionItemViewHolder)) {
                    bindData(item.title, item.subtitle, item.onClick)
                }
                is SwitchNavigationItem -> with((holder as SwitchItemViewHolder)) {
                    bindData(item.title, item.subtitle, item.onCheck, item.status)
                }
                is DropDownNavigationItem -> with((holder as DropdownViewHolder)) {
                    // Dropdown rows pass the most fields: the change callback, the menu id, the
                    // option list and the currently chosen option.
                    bindData(item.title, item.subtitle, item.onChange, item.menuId, item.options, item.chosenOption)
                }
            }
        }
    }

    /**
     * Each type inflates its own binding with attachToRoot false, since RecyclerView attaches the
     * row view itself; the holder then wraps that binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            ItemType.CLICKABLE.value ->
                ClickableNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    SettingsIconViewHolder(this)
                }

            ItemType.REGULAR.value ->
                RegularNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    IconTextViewHolder(this)
                }

            ItemType.LABEL.value ->
                LabelNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    TitleViewHolder(this)
                }

            ItemType.TITLE_SECTION.value ->
                TitleSectionPreferencesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    SectionTitleViewHolder(this)
                }

            ItemType.VERSION.value ->
                VersionNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    ActionItemViewHolder(this)
                }

            ItemType.SWITCH.value ->
                SwitchNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    SwitchItemViewHolder(this)
                }

            ItemType.DROPDOWN.value ->
                DropdownNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    DropdownViewHolder(this)
                }
            else ->
                LabelNavigationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    TitleViewHolder(this)
                }
        }

    /**
     * These numbers are the RecyclerView view types and must stay distinct. Both getItemViewType
     * and onCreateViewHolder compare on value, so a duplicate would send two subclasses to
     * whichever holder branch matches first, and the bind cast for the other would fail.
     */
    enum class ItemType(val value: Int) {
        CLICKABLE(0),
        LABEL(1),
        VERSION(2),
        SWITCH(3),
        DROPDOWN(4),
        TITLE_SECTION(5),
        REGULAR(6)
    }
}
