package com.calnovo.baseapplication.library.presentation.view

/**
 * Lets a screen report whether its empty-library layout should be shown.
 */
interface EmptyLibraryView {
    /**
     * Whether it will show the empty library layout.
     */
    fun isEmptyLibrary(): Boolean
}
