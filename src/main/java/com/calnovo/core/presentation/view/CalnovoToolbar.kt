/*
 * Adds a row of action views to a Material toolbar and exposes chainable setters for a title, an
 * image, edit, filter, sort, share and follow buttons, and a search view. The action views come
 * from a binding that is inflated into the toolbar when it is constructed, so each setter can use
 * them from then on. The back and home-indicator calls go through the support ActionBar, which
 * exists only after attachToActivity, so call that first. Clicks reach callers through small
 * wrapper classes that turn each listener interface into a View.OnClickListener.
 */
package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import f.k.d.c.ui.ViewVisibilityUtils
import app.modules.core.R
import app.ui.binding.ToolbarActionsBinding
import com.google.android.material.appbar.MaterialToolbar

@Suppress("TooManyFunctions")
class CalnovoToolbar(
    context: Context,
    attrs: AttributeSet
) : MaterialToolbar(context, attrs) {

    interface EditIconListener {
        fun onEditClicked()
    }

    interface FilterIconListener {
        fun onFilterClicked()
    }

    interface SortIconListener {
        fun onSortClicked()
    }

    interface ShareIconListener {
        fun onShareClicked()
    }

    interface FollowPublicationListener {
        fun onFollowPublicationClicked()
    }

    private var actionBar: ActionBar? = null
    /**
     * Set once in init, so it is non-null for every public call after construction.
     */
    private var binding: ToolbarActionsBinding? = null

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        // Passing true for attachToParent adds the inflated action views as children of this
        // toolbar.
        binding = ToolbarActionsBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    private fun getBinding(): ToolbarActionsBinding {
        // Cannot throw after construction, because init has already filled binding.
        return binding!!
    }

    /**
     * Makes this toolbar the activity's support action bar and resets it so back navigation is off
     * and both title and image are hidden. The navigation icon then triggers the activity's back
     * press. Returns this so further setters can be chained.
     */
    fun attachToActivity(activity: AppCompatActivity): CalnovoToolbar {
        activity.setSupportActionBar(this)
        // Until this assignment the ActionBar-based setters below are silent no-ops because of
        // their safe calls.
        actionBar = activity.supportActionBar

        setBackNavigationEnabled(false)
        setTitleVisible(false)
        setImageVisible(false)

        setNavigationOnClickListener(BackPressClickListener(activity))
        return this
    }

    private class BackPressClickListener(
        private val activity: AppCompatActivity
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            activity.onBackPressed()
        }
    }

    private class EditClickListener(private val listener: EditIconListener) : OnClickListener {
        override fun onClick(v: View?) {
            listener.onEditClicked()
        }
    }

    private class FilterClickListener(private val listener: FilterIconListener) : OnClickListener {
        override fun onClick(v: View?) {
            listener.onFilterClicked()
        }
    }

    private class SortClickListener(private val listener: SortIconListener) : OnClickListener {
        override fun onClick(v: View?) {
            listener.onSortClicked()
        }
    }

    private class ShareClickListener(private val listener: ShareIconListener) : OnClickListener {
        override fun onClick(v: View?) {
            listener.onShareClicked()
        }
    }

    private class FollowPublicationClickListener(
        private val listener: FollowPublicationListener
    ) : OnClickListener {
        override fun onClick(v: View?) {
            listener.onFollowPublicationClicked()
        }
    }

    fun isEditEnabled(): Boolean {
        return getBinding().toolbarActionEdit.isEnabled
    }

    /**
     * Enabling tints the view's drawable, if it has one, with filter_tint_color, and disabling
     * tints it with tertiary_label, so the state can be seen as well as clicked.
     */
    fun setEditEnabled(enabled: Boolean): CalnovoToolbar {
        with(getBinding().toolbarActionEdit) {
            isEnabled = enabled
            val colorRes = if (enabled) R.color.filter_tint_color
            else R.color.tertiary_label
            drawable?.setTint(resources.getColor(colorRes))
        }
        return this
    }

    fun setEditVisible(visible: Boolean): CalnovoToolbar {
        if (visible) ViewVisibilityUtils.show(getBinding().toolbarActionEdit)
        else ViewVisibilityUtils.hide(getBinding().toolbarActionEdit)
        return this
    }

    fun setFilterVisible(visible: Boolean): CalnovoToolbar {
        if (visible) ViewVisibilityUtils.show(getBinding().toolbarActionFilter)
        else ViewVisibilityUtils.gone(getBinding().toolbarActionFilter)
        return this
    }

    fun setFollowPublicationEnabled(enabled: Boolean): CalnovoToolbar {
        getBinding().toolbarActionFollowPublication.isEnabled = enabled
        return this
    }

    fun setFollowPublicationVisible(visible: Boolean): CalnovoToolbar {
        if (visible) ViewVisibilityUtils.show(getBinding().toolbarActionFollowPublication)
        else ViewVisibilityUtils.hide(getBinding().toolbarActionFollowPublication)
        return this
    }

    fun setBackNavigationEnabled(enabled: Boolean): CalnovoToolbar {
        actionBar?.setDisplayHomeAsUpEnabled(enabled)
        actionBar?.setHomeButtonEnabled(enabled)
        // The ic_back indicator is set only when enabling; disabling leaves whatever indicator was
        // last set.
        if (enabled) actionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        return this
    }

    fun setHomeIndicator(@DrawableRes resId: Int): CalnovoToolbar {
        actionBar?.setHomeAsUpIndicator(resId)
        return this
    }

    /**
     * Title and image share the same slot, so showing the image hides the title; setTitle does the
     * reverse.
     */
    fun setToolbarImage(@DrawableRes resId: Int): CalnovoToolbar {
        getBinding().toolbarImage
            .setImageDrawable(AppCompatResources.getDrawable(context, resId))
        setTitleVisible(false)
        setImageVisible(true)
        return this
    }

    fun setImageVisible(visible: Boolean): CalnovoToolbar {
        if (visible) ViewVisibilityUtils.show(getBinding().toolbarImage)
        else ViewVisibilityUtils.gone(getBinding().toolbarImage)
        return this
    }

    fun setShareVisible(visible: Boolean): CalnovoToolbar {
        if (visible) ViewVisibilityUtils.show(getBinding().toolbarActionShare)
        else ViewVisibilityUtils.gone(getBinding().toolbarActionShare)
        return this
    }

    fun setSortVisible(visible: Boolean): CalnovoToolbar {
        if (visible) ViewVisibilityUtils.show(getBinding().toolbarActionSort)
        else ViewVisibilityUtils.gone(getBinding().toolbarActionSort)
        return this
    }

    fun setTitleVisible(visible: Boolean): CalnovoToolbar {
        if (visible) ViewVisibilityUtils.show(getBinding().toolbarTitle)
        else ViewVisibilityUtils.gone(getBinding().toolbarTitle)
        return this
    }

    fun setTitleRes(@StringRes resId: Int): CalnovoToolbar {
        // Calling toString on the resource text drops any styled spans.
        setTitle(context.getText(resId).toString())
        return this
    }

    fun setTitle(title: String): CalnovoToolbar {
        getBinding().toolbarTitle.text = title
        setTitleVisible(true)
        setImageVisible(false)
        return this
    }

    /**
     * Uses the same tint rule as setEditEnabled, but returns Unit and so cannot be chained.
     */
    fun setFilterEnabled(enabled: Boolean) {
        with(getBinding().toolbarActionFilter) {
            isEnabled = enabled

            val colorRes = if (enabled) R.color.filter_tint_color
            else R.color.tertiary_label
            drawable?.setTint(resources.getColor(colorRes))
        }
    }

    /**
     * Each listener setter replaces any click listener already on that view.
     */
    fun setOnEditIconListener(listener: EditIconListener) {
        getBinding().toolbarActionEdit.setOnClickListener(EditClickListener(listener))
    }

    fun setOnFilterIconListener(listener: FilterIconListener) {
        getBinding().toolbarActionFilter.setOnClickListener(FilterClickListener(listener))
    }

    fun setOnFollowPublicationListener(listener: FollowPublicationListener) {
        getBinding().toolbarActionFollowPublication.setOnClickListener(FollowPublicationClickListener(listener))
    }

    fun setOnShareIconListener(listener: ShareIconListener) {
        getBinding().toolbarActionShare.setOnClickListener(ShareClickListener(listener))
    }

    fun setOnSortIconListener(listener: SortIconListener) {
        getBinding().toolbarActionSort.setOnClickListener(SortClickListener(listener))
    }

    /**
     * Switches between search mode and title mode; both branches change the same views, so calling
     * it again with the same value changes nothing.
     */
    fun setSearchMode(enabled: Boolean) {
        if (enabled) {
            ViewVisibilityUtils.show(getBinding().topSearchview)
            // When search mode opens, the back action is shown only if the search view already
            // holds a query.
            if (getBinding().topSearchview.query.isNullOrEmpty()) ViewVisibilityUtils.hide(getBinding().toolbarActionBack)
            else ViewVisibilityUtils.show(getBinding().toolbarActionBack)

            // The back action stays visible while the search view is focused or still holds a query
            getBinding().topSearchview.setOnQueryTextFocusChangeListener { view, hasFocus ->
                if (hasFocus || (!hasFocus && !(view as androidx.appcompat.widget.SearchView?)?.query.isNullOrEmpty())) ViewVisibilityUtils.show(getBinding().toolbarActionBack)
                else ViewVisibilityUtils.hide(getBinding().toolbarActionBack)
            }

            // In search mode the search view takes the place of the title and the image.
            ViewVisibilityUtils.hide(getBinding().toolbarTitle)
            ViewVisibilityUtils.hide(getBinding().toolbarImage)
        } else {
            ViewVisibilityUtils.hide(getBinding().topSearchview)
            ViewVisibilityUtils.hide(getBinding().toolbarActionBack)

            // Removes the focus listener so it no longer toggles the back action once search mode
            // is off.
            getBinding().topSearchview.setOnQueryTextFocusChangeListener(null)

            // Both the title and the image views are shown here, whichever of them was active
            // before search mode.
            ViewVisibilityUtils.show(getBinding().toolbarTitle)
            ViewVisibilityUtils.show(getBinding().toolbarImage)
        }
    }
}
