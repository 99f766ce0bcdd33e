package com.calnovo.baseapplication.user.presentation.view.contract

import com.calnovo.baseapplication.library.presentation.contract.NavigationView2

/**
 * A screen that lists navigation items, as [NavigationView2] describes it.
 */
typealias NavigationListView = NavigationView2
