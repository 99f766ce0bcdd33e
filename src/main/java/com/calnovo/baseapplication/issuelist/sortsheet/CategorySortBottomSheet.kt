/*
 * Shows the three sort orders as a bottom sheet, marks the current one and reports a tap to a
 * registered listener. newInstance puts the current sort into the arguments. When the view is
 * created, the sheet reads the sort back, preferring saved state over the arguments, and
 * highlights it. A tap stores the choice, updates the highlight and notifies the listener, then
 * dismisses the sheet after a short delay. The recommended row is hidden when the configuration
 * has no recommendations.
 */
package com.calnovo.baseapplication.issuelist.sortsheet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.custom.BaseBottomSheetFragment
import com.calnovo.baseapplication.binding.SortBottomSheetBinding
import com.calnovo.baseapplication.category.domain.sort.IssueSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.DefaultSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.NameSort
import com.calnovo.baseapplication.category.domain.sort.IssueSort.RankSort
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import app.paywall.config.ConfigurationRepository
import f.k.d.c.ui.hide

/**
 * Bottom sheet for choosing the sort order of a category's issue list.
 */
class CategorySortBottomSheet : BaseBottomSheetFragment() {

  private var _binding: SortBottomSheetBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
   * this throws.
   */
  private val binding: SortBottomSheetBinding get() = _binding!!
  /**
   * Resolved on first use, which needs an attached activity, because applicationComponent casts
   * the activity's application.
   */
  private val configurationRepository: ConfigurationRepository by lazy { applicationComponent.configurationRepository() }

  private var selectedSorting: IssueSort? = null
  /**
   * Kept only in memory, not in the bundle, so a recreated sheet has no listener until setListener
   * is called again.
   */
  private var listener: SortSelectionListener? = null

  interface SortSelectionListener {
    fun onSortSelected(sorting: IssueSort)
  }

  fun setListener(listener: SortSelectionListener) {
    this.listener = listener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = SortBottomSheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves the latest tap, or the value read in configureViews, so a recreated sheet highlights
    // the same option.
    outState.putParcelable(SORTING, selectedSorting)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    configureViews(savedInstanceState)
    setListeners()
  }

  private fun configureViews(savedInstanceState: Bundle?) {
    with(binding.zbshHeader) {
      setTitle(getString(R.string.issue_list_sort_title))
      setSubTitle(null)
    }

    if (!configurationRepository.hasYuspRecommendations()) {
      binding.recommendedSortType.hide()
    }

    // Saved state wins over arguments. If NameSort was tapped before a rotation, the bundle holds
    // NameSort while the arguments still hold the sort given to newInstance.
    selectedSorting =
      (savedInstanceState ?: arguments)?.getParcelable(SORTING)
    selectedSorting?.let { toggleOptions(selectOption = it) }
  }

  private fun selectOption(selectedSorting: IssueSort) {
    this.selectedSorting = selectedSorting
    toggleOptions(selectOption = selectedSorting)
    // The listener is called before the dismissal, while the sheet is still on screen.
    listener?.onSortSelected(sorting = selectedSorting)
    // Dismiss shortly after the new selection has been shown, even if the screen has been left
    // (state saved) since.
    Handler(Looper.getMainLooper()).postDelayed(
      {
        // The isAdded check skips dismissal if the fragment was removed during the 300 ms wait.
        if (isAdded) dismissAllowingStateLoss()
      },
      300L,
    )
  }

  private fun setListeners() {
    with(binding) {
      mostPopularSortType.setOnClickListener { selectOption(RankSort) }
      recommendedSortType.setOnClickListener { selectOption(DefaultSort) }
      alphabeticalSortType.setOnClickListener { selectOption(NameSort) }
    }
  }

  private fun toggleOptions(selectOption: IssueSort) {
    // Exactly one row is marked, by comparing against each sort object.
    // jumpDrawablesToCurrentState skips the state-change animation.
    Handler(Looper.getMainLooper()).post {
      with(binding) {
        mostPopularSortType.setSelectedStatus(selectOption == RankSort)
        mostPopularSortType.jumpDrawablesToCurrentState()
        recommendedSortType.setSelectedStatus(selectOption == DefaultSort)
        recommendedSortType.jumpDrawablesToCurrentState()
        alphabeticalSortType.setSelectedStatus(selectOption == NameSort)
        alphabeticalSortType.jumpDrawablesToCurrentState()
      }
    }
  }

  private val applicationComponent: ApplicationComponent
    get() = (activity?.application as CalnovoApplication).applicationComponent

  companion object {
    const val SORTING = "SORTING"
    val TAG: String = CategorySortBottomSheet::class.java.simpleName

    /**
     * Creates a new instance of [CategorySortBottomSheet]
     *
     * @param sortingType Sorting option currently applied
     */
    fun newInstance(
      sortingType: IssueSort,
    ) = CategorySortBottomSheet().apply {
      // configureViews reads this under the same SORTING key.
      arguments = Bundle().apply {
        putParcelable(SORTING, sortingType)
      }
    }
  }
}
