/*
 * Holds the log tag taken from LibraryPresenter's simple class name.
 */
package com.calnovo.baseapplication.library.presentation.presenter

object LibraryPresenterTags {
    val TAG = LibraryPresenter::class.java.simpleName
}
