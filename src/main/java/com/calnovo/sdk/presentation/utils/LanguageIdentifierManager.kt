/*
 * Detects the language of a text through an optional Firebase language identifier and maps the
 * result onto a Locale, preferring one of the user's configured locales. identifyLanguage suspends
 * until the identifier reports back, then uses ownLocaleForCode to match the code. With no
 * identifier, or an undetermined result, it yields the first configured locale. An identifier
 * failure, or a code that maps to no locale, resumes with an exception the caller must handle.
 */
package com.calnovo.sdk.presentation.utils

import android.content.Context
import android.os.Build
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import app.ui.ContextHelper
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LanguageIdentifierManager(
    context: Context,
    private val firebaseNaturalLanguage: FirebaseNaturalLanguage? = null
) : ContextHelper(context) {

  private val firstLocale: Locale by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      context.resources.configuration.locales[0]
    } else {
      context.resources.configuration.locale
    }
  }

  /**
   * Returns the first user locale that matches by full tag, language or ISO 3 code, so a detected
   * "fr" with fr-CA configured yields fr-CA. With no match it returns the parsed locale, and null
   * when that is undetermined.
   */
  private fun ownLocaleForCode(languageTag: String) : Locale? {
    val locale = Locale.forLanguageTag(languageTag)
    val userLocales = arrayListOf<Locale>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      for (i in 0 until context!!.resources.configuration.locales.size()) {
        userLocales.add(context!!.resources.configuration.locales.get(i))
      }
    } else {
      userLocales.add(context!!.resources.configuration.locale)
    }

    return (userLocales.find { localeItem ->
      localeItem.toLanguageTag() == locale.toLanguageTag() ||
      localeItem.language == locale.language ||
      localeItem.isO3Language == locale.isO3Language
    } ?: locale)
    .let {
      if (it.toLanguageTag() != "und")
        it else null
    }
  }

  /**
   * Retrieve the locale of a given text
   * @return the detected locale, or firstLocale when the language is undetermined or identification is unavailable
   */
  suspend fun identifyLanguage(text: String) : Locale = suspendCoroutine { continuation ->
    val languageIdentifier = firebaseNaturalLanguage?.languageIdentification

    // Returning from the lambda once the listeners are attached keeps the fallback resume below
    // from also running, which would resume the continuation twice.
    languageIdentifier?.let { languageIdentifierTmp ->
      languageIdentifierTmp.identifyLanguage(text)
        .addOnSuccessListener(OnSuccessListener<String> { languageCode ->
          if (languageCode == "und") {
            continuation.resume(firstLocale)
          } else {
            ownLocaleForCode(languageCode)?.let {
              continuation.resume(it)
            } ?: continuation.resumeWithException(Exception())
          }
        })
        .addOnFailureListener { continuation.resumeWithException(Exception()) }
        .also { return@suspendCoroutine }
    }
    continuation.resume(firstLocale) // no language identification available, fall back to the first user locale
  }
}
