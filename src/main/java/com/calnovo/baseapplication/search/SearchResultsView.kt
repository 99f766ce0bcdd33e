/*
 * The callbacks that a search presenter drives on a result tab for any item type T, on top of
 * BaseView.
 */
package com.calnovo.baseapplication.search

import com.calnovo.baseapplication.base.presentation.view.BaseView

interface SearchResultsView<T> : BaseView {

    fun hideLoading()

    fun onNetworkError()

    fun onUnexpectedError()

    fun hideEmptyView()

    fun showSearchResults(results: List<T>)
}
