/*
 * A bottom sheet where the user picks one of three library sort fields; an injected presenter
 * holds the current choice. newInstance puts the starting field in the arguments, and
 * configureViews passes it to the presenter once the view exists. The presenter drives the view
 * back through showOrHideSortingOptions, which shows only the allowed rows, and toggleOptions,
 * which marks the chosen one. A tap on a row selects that field, and 300 ms later it is reported
 * to the listener and the sheet dismisses itself. onDismiss then notifies the listener again.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.custom.BaseBottomSheetFragment
import com.calnovo.baseapplication.binding.LibrarySortFilterBinding
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.LibrarySortBottomSheetComponentImpl
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.LibrarySortBottomSheetModule
import com.calnovo.baseapplication.library.SortField
import com.calnovo.baseapplication.library.presentation.view.LibrarySortListener
import com.calnovo.baseapplication.library.presentation.view.SortOptionsView
import com.calnovo.baseapplication.library.presentation.view.SortSelectionView
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import javax.inject.Inject

class LibrarySortBottomSheet : BaseBottomSheetFragment(), SortOptionsView {

    private var _binding: LibrarySortFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var librarySortListener: LibrarySortListener? = null

    /**
     * Reads through the presenter, so it only works after onCreate has run the injection.
     */
    val selectedSortType: SortField
        get() = presenter.getSelectedOption()

    @Inject
    lateinit var presenter: SortSelectionView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so the presenter exists before onViewCreated and
        // onSaveInstanceState read it. This needs the fragment attached to an activity whose
        // application is CalnovoApplication.
        initializeInjector()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LibrarySortFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        configureViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun applyAndDissmiss() {
        // Posted to the main thread. The listener is called even if the fragment has been removed
        // by then; dismiss is called only while it is still added.
        Handler(Looper.getMainLooper()).postDelayed({
            librarySortListener?.onSortSelected(presenter.getSelectedOption())
            if (isAdded) dismiss()
        }, 300L)
    }

    private fun configureViews() {
        // Asks the presenter which rows to show; the answer comes back through
        // showOrHideSortingOptions.
        presenter.showOrHideSortingOptions()
        binding.zbshHeader.run {
            setTitle(getString(R.string.sort_title))
            setSubTitle(null)
        }

        // Without a SORTING argument, nothing is preselected here.
        arguments?.getParcelable<SortField>(SORTING)
            ?.let {
                presenter.selectOption(it)
            }
    }

    private fun getApplicationComponent() =
        (activity?.application as CalnovoApplication).applicationComponent

    private fun initializeInjector() {
        LibrarySortBottomSheetComponentImpl.builder()
            .applicationComponent(getApplicationComponent())
            .fragmentModule(FragmentModule(this))
            .librarySortBottomSheetModule(LibrarySortBottomSheetModule(this))
            .build()
            .inject(this)
    }

    private fun setListeners() {
        binding.dateAddedSortType.setOnClickListener {
            presenter.selectOption(SortField.AddedDateSort)
            applyAndDissmiss()
        }

        binding.publishDateSortType.setOnClickListener {
            presenter.selectOption(SortField.PublishDateSort)
            applyAndDissmiss()
        }

        binding.alphabeticalSortType.setOnClickListener {
            presenter.selectOption(SortField.TitleSort)
            applyAndDissmiss()
        }
    }

    companion object {
        /**
         * Class simple name, usable as the fragment transaction tag.
         */
        val TAG: String = LibrarySortBottomSheet::class.java.simpleName
        const val SORTING = "SORTING"

        fun newInstance(
            sortingType: SortField): LibrarySortBottomSheet {
            return LibrarySortBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(SORTING, sortingType)
                }
            }
        }
    }

    override fun showOrHideSortingOptions(optionsToShow: List<SortField>) {
        // Hides all three rows first, so only the listed options end up visible; an empty list
        // leaves the sheet with no choices.
        listOf(binding.dateAddedSortType,
            binding.publishDateSortType,
            binding.alphabeticalSortType).map { it.hide() }

        optionsToShow.forEach { option ->
            when(option) {
                is SortField.PublishDateSort -> {
                    binding.publishDateSortType.show()
                }
                is SortField.AddedDateSort -> {
                    binding.dateAddedSortType.show()
                }
                is SortField.TitleSort -> {
                    binding.alphabeticalSortType.show()
                }
            }
        }
    }

    /**
     * Clears every row and skips the state-change animation before marking one, so exactly one row
     * is shown selected. A SortField other than these three leaves all rows unselected.
     */
    override fun toggleOptions(option: SortField) {
        binding.dateAddedSortType.setSelectedStatus(false)
        binding.dateAddedSortType.jumpDrawablesToCurrentState()
        binding.publishDateSortType.setSelectedStatus(false)
        binding.publishDateSortType.jumpDrawablesToCurrentState()
        binding.alphabeticalSortType.setSelectedStatus(false)
        binding.alphabeticalSortType.jumpDrawablesToCurrentState()
        if (option is SortField.PublishDateSort) {
            binding.publishDateSortType.setSelectedStatus(true)
        } else if (option is SortField.AddedDateSort) {
            binding.dateAddedSortType.setSelectedStatus(true)
        } else if (option is SortField.TitleSort) {
            binding.alphabeticalSortType.setSelectedStatus(true)
        }
    }

    /**
     * Replaces the arguments. The new field is applied only when configureViews runs again, that
     * is, on the next view creation.
     */
    fun updateSortType(option: SortField) {
        val bundle = Bundle().apply {
            putParcelable(SORTING, option)
        }
        arguments = bundle
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        librarySortListener?.onDismissLibrarySort()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the presenter's current choice under the same SORTING key used by the arguments.
        outState.putParcelable(SORTING, presenter.getSelectedOption())
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setLibrarySortListener(librarySortListener: LibrarySortListener) {
        this.librarySortListener = librarySortListener
    }

}
