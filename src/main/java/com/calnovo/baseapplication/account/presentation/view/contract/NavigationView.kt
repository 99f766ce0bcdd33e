package com.calnovo.baseapplication.account.presentation.view.contract

import com.calnovo.baseapplication.library.presentation.contract.NavigationView2

/**
 * A screen that lists navigation items, as [NavigationView2] describes it.
 */
typealias NavigationView = NavigationView2
