package com.calnovo.sdk.data.database

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * A manager for shared preferences.
 */
class EncryptedPreferencesImpl(application: Application) : EncryptedPreferences {

  private val sharedPreferences: SharedPreferences

  /**
   * Initializes the sharedPreferences variable.
   *
   * @param application        The app's application.
   */
  init {
    // The master key is built with AES256-GCM and the preference file encrypts keys with
    // AES256-SIV and values with AES256-GCM.
    val masterKey = MasterKey.Builder(application.applicationContext, "_androidx_security_master_key_")
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()
    sharedPreferences = EncryptedSharedPreferences.create(application.applicationContext,
        PREF_FILE_NAME,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
  }

  /**
   * Updates the stored pdf passwords of an issue with the provided value.
   *
   * @param issueId   The issue id used as preference name.
   * @param passwords The passwords to set.
   */
  override fun setPdfPasswords(issueId: String, passwords: List<String>) {
    val editor: SharedPreferences.Editor = sharedPreferences.edit()
    // Stored as a set, so duplicate passwords collapse and the order of the list is not kept.
    val passwordSet: Set<String> = passwords.toSet()
    editor.putStringSet(issueId, passwordSet)

    // synchronously commit changes
    editor.commit()
  }

  /**
   * Retrieves the pdf password stored in the preferences manager.
   *
   * @return The pdf passwords list.
   */
  override fun getPdfPasswords(issueId: String): List<String> {
    // An issue with no stored entry yields an empty list.
    return sharedPreferences.getStringSet(issueId, emptySet())?.toList() ?: emptyList()
  }

  companion object {
    private const val PREF_FILE_NAME = "encryptedPreferencesFile"
  }
}
