/*
 * Reads an issue from the database repository; getIssue asserts the record exists, so an unknown
 * issueId throws NullPointerException.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.repository.DatabaseRepository

internal class ThankYouForReadingInteractorImpl(private val databaseRepository: DatabaseRepository) :
    ThankYouForReadingInteractor {

    override suspend fun getIssue(issueId: Int): IssuesTable = databaseRepository.getIssue(issueId)!!
}
