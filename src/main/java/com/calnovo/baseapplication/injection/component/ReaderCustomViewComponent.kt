package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.categories.CategoriesFragment

/**
 * This is a container for all dependency providing methods that belongs to CategoriesFragment
 * class.
 */
interface ReaderCustomViewComponent {
  /**
   * The parameter name says activity, but the type is CategoriesFragment.
   */
  fun inject(categoryDetailActivity: CategoriesFragment)
}
