/*
 * Contract for saving and reading a list of PDF passwords per issue id.
 */
package com.calnovo.sdk.data.database

interface EncryptedPreferences {
  fun setPdfPasswords(issueId: String, passwordList: List<String>)
  fun getPdfPasswords(issueId: String): List<String>
}
