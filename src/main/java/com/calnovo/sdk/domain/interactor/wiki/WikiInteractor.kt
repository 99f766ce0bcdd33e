/*
 * Contract for looking up a definition of a word sequence in a given locale.
 */
package com.calnovo.sdk.domain.interactor.wiki

import com.calnovo.sdk.domain.model.WikiDefinition
import java.util.Locale

interface WikiInteractor {
  suspend fun getDefinition(words: List<String>, locale: Locale): WikiDefinition
}
