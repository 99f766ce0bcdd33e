/*
 * Declares the operations on locally stored issues and their download state: deleting issues with
 * or without their metadata, wiping all data, reading issue information, status and download
 * status, checking existence, and recording the last open time. Several methods declare
 * SQLException or CalnovoException, so callers must handle storage failures.
 */
package com.calnovo.sdk.domain

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import java.sql.SQLException

interface SdkContentProvider {

    @Throws(CalnovoException::class)
    fun deleteIssue(issueId: Int, publicationId: Int, isFinished: Boolean)

    @Throws(CalnovoException::class)
    fun deleteIssueAndMetadata(issueId: Int, publicationId: Int, isFinished: Boolean)

    @Throws(CalnovoErrorType.InternalError::class)
    fun removeAllData()

    fun getIssuesInformation(): List<IssueInformation>

    @Throws(SQLException::class)
    fun getDownloadStatus(issueId: Int): Int?

    fun getIssueInformation(issueId: Int): IssueInformation?

    @Throws(SQLException::class)
    fun existsIssue(issueId: Int, publicationId: Int): Boolean

    @Throws(SQLException::class)
    fun updateLastTimeOpened(issueId: Int)

    @Throws(SQLException::class)
    fun getIssueStatus(issueId: Int, publicationId: Int): Int
}
