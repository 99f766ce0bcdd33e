/*
 * Supplies the loaded issue rows that fetchIssues emits as its online refresh.
 */
package com.calnovo.baseapplication.library.domain

import com.calnovo.database_app.model.dao.LibraryIssueTable

interface LibraryIssuesLoaderInteractor {
    suspend fun loadLibraryIssues(): List<LibraryIssueTable>
}
