/*
 * Suspending lookup that returns a list of PDF password strings for an issue id.
 */
package com.calnovo.sdk.domain.repository

interface PdfPasswordRepository {
    suspend fun getPdfPassword(issueId: Int): List<String>
}
