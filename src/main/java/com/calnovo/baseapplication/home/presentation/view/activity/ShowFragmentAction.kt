/*
 * A function object that, when invoked, asks HomeActivity to show the fragment for its stored key.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.view.MenuItem

internal class ShowFragmentAction(
    private val key: HomeFragmentAdapter.FragmentKey,
    private val homeActivity: HomeActivity,
    private val item: MenuItem
) : () -> Unit {

    override fun invoke() {
        homeActivity.showFragment(key)
    }
}
