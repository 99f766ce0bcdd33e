/*
 * Declares a single-method callback that receives a HomeFragmentAdapter.FragmentKey.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

fun interface FragmentReadyListener {

    fun onFragmentReady(key: HomeFragmentAdapter.FragmentKey)
}
