/*
 * A bottom sheet that shows filters in two levels inside one child container. The first level is a
 * FilterMenuFragment listing the filter options, and choosing one puts a FilterItemsFragment for
 * that option on the child back stack. The injected FilterView presenter drives the flow: it is
 * built and loads its data in onAttach, calls back into showFilterOptions and updateFilters, and
 * hands applied filters to the listener registered through it. The header swaps between menu mode,
 * with a reset action, and submenu mode, with a close action that pops back to the menu. The
 * filter types and the earlier chosen options come in through the arguments from newInstance.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.custom.BaseBottomSheetFragment
import com.calnovo.baseapplication.binding.FilterIssuesDialogFragmentBinding
import com.calnovo.baseapplication.magazine.contract.FilterOptionsView
import com.calnovo.baseapplication.magazine.contract.FilterView
import com.calnovo.baseapplication.filter.FilterActionListener
import com.calnovo.baseapplication.filter.FilterApplyListener
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.issue.model.FilterType
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import com.calnovo.baseapplication.injection.component.DaggerFilterIssuesComponent
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.NewsstandsModule
import javax.inject.Inject

class IssueFilterDialogFragment : BaseBottomSheetFragment(), FilterOptionsView,
    FilterActionListener {

    /**
     * This is either re-found by its tag after recreation or newly added, and it is kept so that
     * updateFilters can refresh it.
     */
    private var filterMenuFragment: FilterMenuFragment? = null

    @Inject
    lateinit var presenter: FilterView

    private var _binding: FilterIssuesDialogFragmentBinding? = null

    private val binding: FilterIssuesDialogFragmentBinding
        get() = _binding!!

    /**
     * Returns null when newInstance got null selectedItems, because the key is then never stored.
     */
    override val restoredOptions: List<FilterOption>?
        get() = arguments?.getParcelableArrayList("ARGS_FILTER_OPTIONS")

    override fun onOptionMenuSelected(menuOptionSelected: FilterOption) {
        presenter.openFilterOptions(menuOptionSelected)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding = FilterIssuesDialogFragmentBinding.inflate(LayoutInflater.from(context),
            container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFilterMenuFragment()
        // Passing null only pops the back stack and puts the header in menu mode. On a fresh sheet
        // the pop does nothing. After recreation it drops any restored item list, so the content
        // and the header agree.
        onFilterSelected(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come first, because loadData and the later uses of
        // presenter.filterOptions need the lateinit presenter.
        initializeInjector()
        presenter.loadData()
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters on detach so the presenter no longer holds the listener set through
        // setOnFilterChangedListener.
        presenter.unregisterOnFilterChangedListener()
    }

    /**
     * Applies the selected filter, if any, and goes back to the filter menu.
     */
    override fun onFilterSelected(filterOption: FilterOption?) {
        if (filterOption != null) {
            presenter.onFilterSelected(filterOption)
        }
        // The immediate pop runs in step, so the menu is back in the container before the header
        // switches to menu mode.
        childFragmentManager.popBackStackImmediate()
        hideSubmenuTitles()
    }

    /**
     * Does nothing while the menu fragment is not yet created.
     */
    override fun updateFilters(options: List<FilterOption>) {
        filterMenuFragment?.refreshMenuOptions(options)
    }

    override fun onApplyClicked() {
        // The presenter applies the filters before the sheet goes, so the registered listener gets
        // them.
        presenter.onApplyFilters()
        dismiss()
    }

    /**
     * Listen Reset click action.
     */
    fun onResetClicked() {
        presenter.onResetFilters()
    }

    override fun showFilterOptions(selectedFilter: FilterOption,
        listOfFilters: List<FilterOption>) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(binding.filterFragmentContainerView.id,
            FilterItemsFragment.newInstance(selectedFilter, listOfFilters))
        // Adding to the back stack lets onFilterSelected return to the menu by popping.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        showSubmenuTitles(selectedFilter)
    }

    private fun getApplicationComponent(): ApplicationComponent {
        // Throws if the fragment is not attached to a CalnovoApplication-backed activity; it is only
        // used from onAttach.
        return (activity?.application as CalnovoApplication).applicationComponent
    }

    private fun showFilterMenuFragment() {
        // A fragment restored by the child manager is reused rather than added again, which would
        // stack two menus in the container.
        val restoredMenu = childFragmentManager.findFragmentByTag("FILTER_MENU") as? FilterMenuFragment
        if (restoredMenu != null) {
            filterMenuFragment = restoredMenu
            return
        }
        // presenter.filterOptions is already loaded here, because onAttach ran loadData before the
        // view was created.
        filterMenuFragment = FilterMenuFragment.newInstance(presenter.filterOptions)
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(binding.filterFragmentContainerView.id, filterMenuFragment!!,
            "FILTER_MENU")
        fragmentTransaction.commit()
    }

    private fun hideSubmenuTitles() {
        binding.zbshHeader.setTitle(getString(R.string.filter_list_title))
        binding.zbshHeader.setResetListener { onResetClicked() }
        binding.zbshHeader.setCloseListener(null)
        binding.zbshHeader.setImage(null)
        binding.zbshHeader.setSubTitle(null)
    }

    private fun showSubmenuTitles(newFilter: FilterOption) {
        binding.zbshHeader.setResetListener(null)
        // In submenu mode, closing goes through onFilterSelected(null), which pops back to the
        // menu and does not apply a selection.
        binding.zbshHeader.setCloseListener { onFilterSelected(null) }
        binding.zbshHeader.setTitle(newFilter.type.name)
        binding.zbshHeader.setSubTitle(newFilter.value.displayName)
        // Other filter types set no image, so they keep the null image that menu mode left.
        when (newFilter.type) {
            FilterType.Language -> binding.zbshHeader.setImage(R.drawable.ic_language)
            FilterType.Category -> binding.zbshHeader.setImage(R.drawable.ic_category)
            else -> {
            }
        }
    }

    private fun initializeInjector() {
        // A missing types argument becomes an empty list for the module.
        val list = arguments?.getParcelableArrayList<FilterType>("ARGS_FILTER_TYPES")
        DaggerFilterIssuesComponent
            .builder()
            .applicationComponent(getApplicationComponent())
            .fragmentModule(FragmentModule(this))
            .filterIssuesModule(NewsstandsModule(this, list.orEmpty()))
            .build()
            .inject(this)
    }

    /**
     * Registers a callback to be invoked when user clicks apply filters.
     *
     * @param listener the callback that will run
     */
    fun setOnFilterChangedListener(listener: FilterApplyListener) {
        // The listener is held by the presenter rather than the fragment, so it works only after
        // onAttach has injected it.
        presenter.registerOnFilterChangedListener(listener)
    }

    /**
     * Companion object for [IssueFilterDialogFragment].
     */
    companion object {
        val TAG: String = IssueFilterDialogFragment::class.java.simpleName

        /**
         * Static constructor.
         *
         * @param filterTypes   the filter types to show
         * @param selectedItems the items the user choose
         * @return new instance of the view this class manages
         */
        @JvmStatic
        fun newInstance(filterTypes: List<FilterType>?,
            selectedItems: List<FilterOption>?): IssueFilterDialogFragment {
            val fragment = IssueFilterDialogFragment()
            val bundle = Bundle()
            // A null list is left out of the bundle, not stored empty, so readers get null for it.
            if (selectedItems != null) {
                bundle.putParcelableArrayList("ARGS_FILTER_OPTIONS", ArrayList(selectedItems))
            }
            if (filterTypes != null) {
                bundle.putParcelableArrayList("ARGS_FILTER_TYPES", ArrayList(filterTypes))
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
