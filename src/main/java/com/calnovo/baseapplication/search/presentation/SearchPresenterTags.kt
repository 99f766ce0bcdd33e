/*
 * Holds the log tag, the simple class name of SearchItemsPresenter.
 */
package com.calnovo.baseapplication.search.presentation

object SearchPresenterTags {
    val TAG: String = SearchItemsPresenter::class.java.simpleName
}
