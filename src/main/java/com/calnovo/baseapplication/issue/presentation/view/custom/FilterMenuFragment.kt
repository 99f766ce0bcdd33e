/*
 * Shows the filter menu, with one row per filter option and an apply button, and forwards each tap
 * to the parent fragment. newInstance stores the options in the arguments. onViewCreated builds
 * the list, with spacing decoration and a FilterMenuAdapter, from those arguments.
 * refreshMenuOptions updates the adapter and also rewrites the arguments, so a view that is built
 * again shows the newest options. Row taps go to onOptionMenuSelected and the apply button goes to
 * onApplyClicked, both on the parent fragment that onAttach cast to the listener.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.binding.FilterIssuesMenuFragmentBinding
import com.calnovo.baseapplication.issue.model.FilterOption
import com.calnovo.baseapplication.pagination.FilterMenuAdapter
import com.calnovo.baseapplication.filter.FilterActionListener as OnFilterMenuListener
import com.calnovo.core.presentation.view.SpacingItemDecoration

internal class FilterMenuFragment : Fragment() {

    private var _binding: FilterIssuesMenuFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * This is set in onAttach, before any view callback, so the click lambdas can use it. Reading
     * it earlier throws because it is lateinit.
     */
    private lateinit var menuItemCallback: OnFilterMenuListener
    private var adapter: FilterMenuAdapter? = null

    companion object {
        val TAG: String = FilterMenuFragment::class.java.simpleName
        const val ARGS_FILTER_MENU = "ARGS_FILTER_MENU"

        @JvmStatic
        fun newInstance(filterOptions: List<FilterOption>) = FilterMenuFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARGS_FILTER_MENU, ArrayList(filterOptions))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This needs a parent fragment that implements the listener; otherwise it throws here or
        // at the cast.
        val onFilterMenuListener = parentFragment ?: throw NullPointerException("null cannot be cast to non-null type com.calnovo.baseapplication.issue.presentation.view.event.OnFilterMenuListener")
        menuItemCallback = onFilterMenuListener as OnFilterMenuListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterIssuesMenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arg ->
            val filterMenuOptions = arg.getParcelableArrayList<FilterOption>(ARGS_FILTER_MENU) as List<FilterOption>

            with(binding.filterRecyclerMenu) {
                layoutManager = LinearLayoutManager(this@FilterMenuFragment.context)
                // This tells RecyclerView that changes to the adapter's content do not change the
                // size of the list itself.
                setHasFixedSize(true)
                addItemDecoration(
                    SpacingItemDecoration(
                        this@FilterMenuFragment.context!!,
                        R.dimen.filter_recycler_decoration_margin
                    )
                )
            }

            adapter = FilterMenuAdapter(
                onMenuClickedListener = { fo ->
                    menuItemCallback.onOptionMenuSelected(fo)
                }
            )
            // The adapter is filled before it is attached to the list.
            adapter!!.refreshMenuOptions(filterMenuOptions)
            binding.filterRecyclerMenu.adapter = adapter
        }

        // The apply button is wired outside the arguments block, so it works even when no
        // arguments are set.
        binding.applyButton.setOnClickListener {
            menuItemCallback.onApplyClicked()
        }
    }

    /**
     * Update menu options of the Filter Menu Fragment
     * @param filterOptions the new list of menu options
     */
    fun refreshMenuOptions(filterOptions: List<FilterOption>) {
        // If this is called before onViewCreated has built the adapter, nothing happens. Neither
        // the list nor the arguments change, so the next view shows the options from newInstance.
        adapter?.let { menuAdapter ->
            menuAdapter.refreshMenuOptions(filterOptions)
            // Writing the new list back into the arguments means a view rebuilt after
            // onDestroyView, such as when the fragment returns from the back stack, starts from
            // this list and not the first one.
            arguments?.let { arg ->
                arg.putParcelableArrayList(ARGS_FILTER_MENU, ArrayList(filterOptions))
            }
        }
    }
}
