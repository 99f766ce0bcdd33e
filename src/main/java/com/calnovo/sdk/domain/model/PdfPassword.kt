/*
 * Wraps one PasswordData under pdfPassword, with no behaviour of its own.
 */
package com.calnovo.sdk.domain.model

data class PdfPassword(
    val pdfPassword: PasswordData
)
