/*
 * Shows a scrollable list of filter options with one marked as selected, and passes the user's
 * pick to the parent fragment. newInstance packs the selected option and the full list into the
 * arguments bundle. onAttach takes the parent fragment as the listener, and onViewCreated reads
 * both values back, builds the adapter and scrolls to the selected entry. The binding exists only
 * between onCreateView and onDestroyView, so it must not be read outside that span.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.baseapplication.binding.FilterIssuesOptionFragmentBinding
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.pagination.FilterOptionAdapter
import com.calnovo.baseapplication.filter.FilterActionListener as OnFilterMenuListener

internal class FilterItemsFragment : Fragment() {
    /**
     * The binding is held only while the view exists and is cleared in onDestroyView, so the
     * fragment keeps no reference to a destroyed view.
     */
    private var _binding: FilterIssuesOptionFragmentBinding? = null
    protected val binding get() = _binding!!
    private lateinit var selectedItemCallback: OnFilterMenuListener
    private var adapter: FilterOptionAdapter? = null

    companion object {
        val TAG: String = FilterItemsFragment::class.java.simpleName
        const val ARGS_SELECTED_FILTER = "ARGS_SELECTED_FILTER"
        const val ARGS_FILTER_OPTIONS = "ARGS_FILTER_OPTIONS"

        @JvmStatic
        fun newInstance(selected: FilterOption, from: List<FilterOption>): FilterItemsFragment {
            val fragment = FilterItemsFragment()
            val bundle = Bundle().apply {
                putParcelable(ARGS_SELECTED_FILTER, selected)
                // The list is copied into an ArrayList, which the bundle requires.
                putParcelableArrayList(ARGS_FILTER_OPTIONS, java.util.ArrayList(from))
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws if the fragment has no parent fragment, and the cast below fails if the
        // parent does not implement the listener. The fragment must therefore be added through a
        // parent fragment's child fragment manager.
        val onFilterMenuListener = parentFragment ?: throw NullPointerException("null cannot be cast to non-null type com.calnovo.baseapplication.issue.presentation.view.event.OnFilterMenuListener")
        selectedItemCallback = onFilterMenuListener as OnFilterMenuListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesOptionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arg ->
            val filterMenuOptions = arg.getParcelableArrayList<FilterOption>(ARGS_FILTER_OPTIONS) as List<FilterOption>
            // This may be null, and the adapter receives it as it is.
            val selectedFilterOption = arg.getParcelable<FilterOption>(ARGS_SELECTED_FILTER)
            with(binding.filterRecyclerItems) {
                layoutManager = LinearLayoutManager(this@FilterItemsFragment.context)
            }

            adapter = FilterOptionAdapter(
                dataset = filterMenuOptions,
                selectedOption = selectedFilterOption,
                onFilterChangedListener = { fo ->
                    selectedItemCallback.onFilterSelected(fo)
                }
            )
            binding.filterRecyclerItems.adapter = adapter
            // indexOf compares by equals. If the selected option sits at position 3 of 10, the
            // list scrolls so that row 3 is visible. A result of -1 means the option is absent or
            // null, and no scrolling happens.
            val scrollTo = filterMenuOptions.indexOf(selectedFilterOption)
            if (scrollTo != -1) {
                binding.filterRecyclerItems.scrollToPosition(scrollTo)
            }
        }
    }
}
