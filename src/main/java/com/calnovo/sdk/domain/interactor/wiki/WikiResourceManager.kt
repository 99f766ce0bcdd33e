/*
 * Builds API and page URLs for Wikipedia or Wiktionary and downloads API replies as JSON. The host
 * is picked from the locale's language code and the source type, so both URL kinds point to the
 * same language subdomain.
 */
package com.calnovo.sdk.domain.interactor.wiki

import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale

class WikiResourceManager() {

  private fun getApiUrl(query: String, locale: Locale, sourceType: WikiInteractorImpl.SourceType): URL {
    val isProtocolHttps = "https"
    val sourceString = when (sourceType) {
      WikiInteractorImpl.SourceType.WIKIPEDIA -> {
        "wikipedia"
      }
      WikiInteractorImpl.SourceType.WIKTIONARY -> {
        "wiktionary"
      }
    }
    // The title is form-encoded, and the request asks for extracts, templates and links in JSON,
    // which fetchFromServer then reads.
    val url = "$isProtocolHttps://${locale.language}.$sourceString.org/w/api.php?action=query&prop=extracts|templates|links&format=json&titles=${URLEncoder.encode(query, "UTF-8")}"
    return URL(url)
  }

  fun getDefinition(query: String, language: Locale, sourceType: WikiInteractorImpl.SourceType): JSONObject {
    val connection = getApiUrl(query, language, sourceType)
    // Reads the whole reply and decodes it with the platform default charset; network failures
    // such as UnknownHostException propagate to the caller.
    val text = connection.readBytes().toString(Charset.defaultCharset())
    return JSONObject(text)
  }

  fun getUserUrl(query: String, language: Locale, sourceType: WikiInteractorImpl.SourceType): String {
    val sourceString = when (sourceType) {
      WikiInteractorImpl.SourceType.WIKIPEDIA -> {
        "wikipedia"
      }
      WikiInteractorImpl.SourceType.WIKTIONARY -> {
        "wiktionary"
      }
    }
    // Builds the page link shown to the user, using the same language subdomain as the API request
    // and a path-encoded title.
    return "https://${language.language}.$sourceString.org/wiki/${URLEncoder.encode(query, "UTF-8").replace("+", "%20")}"
  }
}
