/*
 * Converts the password response into the domain PdfPassword, and flattens a PasswordData into a
 * list of strings.
 */
package com.calnovo.sdk.data.webservice.model

import com.calnovo.sdk.domain.model.PasswordData
import com.calnovo.sdk.domain.model.PdfPassword

internal fun PdfPasswordDto.toPdfPassword(): PdfPassword {
    return PdfPassword(pdfPassword.toPasswordData())
}

private fun Data.toPasswordData(): PasswordData = PasswordData(
    legacy_password,
    password
)

/**
 * Adds password before legacy_password and skips nulls, so when both are null the list is empty.
 */
internal fun PasswordData.toList(): List<String> {
    val result = mutableListOf<String>()
    this.password?.let { result.add(it) }
    this.legacy_password?.let { result.add(it) }

    return result
}
