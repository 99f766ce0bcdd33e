/*
 * Syncs one page of library issues; the loader keeps requesting pages while this returns true.
 */
package com.calnovo.baseapplication.library.domain

interface LibraryIssuesSync {

    suspend fun syncLibraryIssues(newsstandId: Int, userID: Long?, pageNumber: Int, requestStartDate: String): Boolean

}
