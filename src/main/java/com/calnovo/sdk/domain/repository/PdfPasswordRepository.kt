package com.calnovo.sdk.domain.repository

/**
 * Returns candidate passwords for the issue's PDF, possibly several.
 */
internal interface PdfPasswordRepository {
    suspend fun getPdfPassword(issueId: Int): List<String>
}
