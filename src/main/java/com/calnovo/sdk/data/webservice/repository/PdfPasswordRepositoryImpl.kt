/*
 * Returns the PDF passwords for an issue, reading encrypted local storage first and falling back
 * to CalnovoApi. The issue id is the cache key as a string and an Int in the network call. A fetch
 * takes the newsstand and user ids from UserRepository and converts the response into a list. It
 * writes that list to the cache before returning it.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.sdk.data.database.EncryptedPreferences
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.toList
import com.calnovo.sdk.data.webservice.model.toPdfPassword
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.UserRepository
import app.coroutine.TaskLauncher.retryIO

internal class PdfPasswordRepositoryImpl(
    private val calnovoApi: CalnovoApi,
    private val userRepository: UserRepository,
    private val encryptedPreferences: EncryptedPreferences
) : PdfPasswordRepository {

    override suspend fun getPdfPassword(issueId: Int): List<String> {
        val strIssueId = issueId.toString()
        val pdfPasswordsInCache = encryptedPreferences.getPdfPasswords(strIssueId)

        // Any non-empty cached list is returned without touching the network, and this check runs
        // outside retryIO; an empty list counts as a miss, so the fetch below runs.
        if(pdfPasswordsInCache.isNotEmpty()) return pdfPasswordsInCache

        return retryIO {
            val newsstandId = userRepository.getNewsstandId()
            val userId = userRepository.getUserId().toString()

            val response = calnovoApi.getPdfPassword(
                newsstandId = newsstandId,
                issueId = issueId,
                userId = userId
            )

            val pdfPassword = response.toPdfPassword().pdfPassword.toList()

            // Cache the fetched passwords for later lookups
            encryptedPreferences.setPdfPasswords(
                issueId = strIssueId,
                passwordList = pdfPassword
            )

            pdfPassword
        }
    }
}
