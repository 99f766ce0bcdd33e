/*
 * Adds a filter icon with a count badge to a toolbar and opens a filter dialog built from the
 * presenter's filter types and options. Constructing the component shows the icon, registers it as
 * the toolbar's filter listener and waits for the toolbar's first global layout before creating
 * the badge, so badge updates made earlier are dropped. The presenter holds the selected options:
 * the component reads them for the badge count, the dialog and saved state, and writes them back
 * on restore. The activity is held weakly, so the component does not keep it from being collected.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.badge.BadgeDrawable
import com.sew.news.R
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueFilterDialogFragment
import com.calnovo.baseapplication.magazine.contract.IssueFilterView
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.core.presentation.view.CalnovoToolbar
import java.lang.ref.WeakReference

/**
 *
 * This class manages the filtering of items in the lists in the view with a [FilterOption].
 *
 */
class FilterComponent(
    private val activity: WeakReference<AppCompatActivity>,
    private val presenter: IssueFilterView,
    private val toolbar: CalnovoToolbar
) : LifecycleObserver, CalnovoToolbar.FilterIconListener {

    /**
     * Assigned in setupFilterToolbar during init, so it is set before any other member runs.
     */
    private lateinit var filterOptionToolbar: ImageButton
    /**
     * Created only after the first layout, which is why setBadgeNumber checks isInitialized.
     */
    private lateinit var badgeDrawable: BadgeDrawable
    private var badgeNumber = 0
    /**
     * Null until the filter icon is clicked; each click replaces it with a new dialog.
     */
    private var fragment: IssueFilterDialogFragment? = null

    init {
        setupFilterToolbar()
    }

    private fun initializeBadge() {
        val anchorRect = Rect()
        // The drawing rect uses the button's own coordinates, so with no scroll a 48 by 48 button
        // gives horizontal and vertical offsets of 12 each.
        filterOptionToolbar.getDrawingRect(anchorRect)
        val badge = BadgeDrawable.create(filterOptionToolbar.context)
        badgeDrawable = badge
        with(badge) {
            setNumber(0)
            setBadgeGravity(BadgeDrawable.TOP_END)
            setBackgroundColor(ContextCompat.getColor(filterOptionToolbar.context, R.color.critical))
            setBadgeTextColor(
                ContextCompat.getColor(
                    filterOptionToolbar.context,
                    android.R.color.white
                )
            )
            setBounds(anchorRect)
            setHorizontalOffset(anchorRect.right / 4)
            setVerticalOffset(anchorRect.bottom / 4)
            // Stays hidden until setBadgeNumber receives a count above zero.
            setVisible(false)
            // The overlay draws the badge over the button without affecting layout.
            filterOptionToolbar.overlay?.add(badge)
            updateBadgeCoordinates(filterOptionToolbar, null)
        }
    }

    private fun setBadgeNumber(number: Int) {
        // Calls made before the first layout do nothing; onShowData runs again right after
        // initializeBadge, so the current count is still shown.
        if (::badgeDrawable.isInitialized) {
            badgeDrawable.setNumber(number)
            // A count of zero or less hides the badge.
            badgeDrawable.setVisible(number > 0)
            badgeNumber = number
        }
    }

    private fun setupFilterToolbar() {
        toolbar.setFilterVisible(true)
        filterOptionToolbar = toolbar.findViewById(R.id.toolbar_action_filter)
        // The badge bounds need the measured button size, which exists only after layout.
        toolbar.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the badge is built only once.
                toolbar.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                initializeBadge()
                onShowData()
            }
        })
        toolbar.setOnFilterIconListener(this)
    }

    /**
     * Clears every filter, setting them up to the default.
     */
    fun clearFilters() {
        presenter.onApplyClicked(null)
    }

    /**
     * Method invoked when the dialog is resumed.
     *
     * Sets the listener for the filter again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onDialogFragmentResumed() {
        fragment?.setOnFilterChangedListener(presenter)
    }

    override fun onFilterClicked() {
        presenter.onFilterIconClicked()
        // If the activity has already been collected, no dialog is shown and fragment keeps its
        // previous value.
        activity.get()?.let { parent ->
            fragment = IssueFilterDialogFragment.newInstance(
                presenter.filterTypes, presenter.filterOptions
            ).also { iFilterDialogFragment ->
                iFilterDialogFragment?.show(
                    parent.supportFragmentManager,
                    IssueFilterDialogFragment.TAG
                )
            }
            // The component observes the dialog's lifecycle, so its ON_RESUME handler reattaches
            // the presenter as listener whenever this dialog resumes.
            fragment?.lifecycle?.addObserver(this)
        }
    }

    /**
     * Restores the previously selected filter option.
     */
    fun onRestoreSavedState(savedInstanceState: Bundle?) {
        // Without the key, the presenter's options are left untouched.
        if (savedInstanceState != null &&
            savedInstanceState.containsKey("EXTRA_FILTER_OPTIONS")
        ) {
            presenter.updateFilterOptions(savedInstanceState.getParcelableArrayList("EXTRA_FILTER_OPTIONS"))
        }
    }

    /**
     * Saves the filter options that have been previously selected.
     */
    fun onSaveInstanceState(outState: Bundle) {
        // The as? cast stores null under the key when filterOptions is not an ArrayList, and
        // restore then passes that null to the presenter.
        outState.putParcelableArrayList(
            "EXTRA_FILTER_OPTIONS",
            presenter.filterOptions as? ArrayList<FilterOption>
        )
    }

    /**
     * invoked when the data is to be displayed.
     *
     * Sets the badge number in the filter icon to the count of non-default filter options.
     */
    fun onShowData() {
        // Counts the options whose value id is not "Default": three options with one at "Default"
        // give 2, and a null list gives 0.
        val badgeCount = presenter.filterOptions?.filter { it.value.id != "Default" }?.size ?: 0
        setBadgeNumber(badgeCount)
    }

    /**
     * Enables the filter icon in the top toolbar when [enabled] is true or disables it otherwise.
     */
    fun setFiltersEnabled(enabled: Boolean) {
        // Only the enabled state changes; visibility was set during construction.
        toolbar.setFilterEnabled(enabled)
    }
}
