package com.calnovo.sdk.data.filesystem

import java.io.File
import java.io.FileFilter

/**
 * Simple filter that just accepts files that match a given predicate.
 */
private class FunctionFileFilter(private val function: (File?)->Boolean) : FileFilter {
    /**
     * A null pathname is passed through to the predicate, which must handle it.
     */
    override fun accept(pathname: File?): Boolean = function(pathname)
}
