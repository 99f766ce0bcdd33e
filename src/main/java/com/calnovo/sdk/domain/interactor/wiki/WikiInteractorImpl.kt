/*
 * Finds a Wikipedia or Wiktionary extract for a list of words by trying candidate titles one after
 * another. getDefinition builds the candidates as WikiDto values. fetchFromServer asks the
 * resource manager for each candidate and turns the JSON reply into a WikiDefinition or null. The
 * first usable extract wins, and a failed request ends the search with an error.
 */
package com.calnovo.sdk.domain.interactor.wiki

import app.util.forEach
import com.calnovo.core.domain.exception.CalnovoErrorType.InternalError
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError
import com.calnovo.sdk.domain.model.WikiDefinition
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject
import java.net.UnknownHostException
import java.util.Locale

private const val NETWORK_ERROR_TIMEOUT = 500L

class WikiInteractorImpl(private val resourceManager: WikiResourceManager) : WikiInteractor {

  data class WikiDto(
    val title: String,
    val query: String,
    val language: Locale,
    val source: SourceType
  )

  enum class SourceType {
    WIKIPEDIA, WIKTIONARY
  }

  /**
   * Uses only the first key under query.pages; a missing pages object, no keys, or the key "-1"
   * all give null.
   */
  private fun fetchFromServer(dto: WikiDto): WikiDefinition? {
    val query = resourceManager.getDefinition(dto.query, dto.language, dto.source)
        .getJSONObject("query")

    if (!query.isNull("pages")) {
      val pages = query.getJSONObject("pages")
      val key = pages.names()
      if (!(key == null || key.length() <= 0) && key.get(0) as String != "-1") {

        val pageElements = pages.getJSONObject(key.get(0) as String)
        // A reply without an extract throws JSONException, which getDefinition turns into
        // InternalError; an empty extract yields null below, so the next candidate is tried.
        val definition = pageElements.getString("extract")
        var isDisambig = false
        // A missing templates array leaves isDisambig false; any template whose title contains
        // "disambiguation" sets it.
        try {
          val links = pageElements.getJSONArray("templates")
          links.forEach<JSONObject> { link ->
            if (!isDisambig) {
              if (link.getString("title").contains("disambiguation", ignoreCase = true)) {
                isDisambig = true
              }
            }
          }
        } catch (ignored: JSONException) {
        }

        if (definition.isNullOrEmpty()) {
          return null
        }

        return WikiDefinition(
            dto.title,
            definition,
            resourceManager.getUserUrl(dto.query, dto.language, dto.source),
            isDisambig,
            dto.source)
      }
    }
    return null
  }

  override suspend fun getDefinition(words: List<String>, locale: Locale): WikiDefinition {

    // No request is made for an empty word list.
    if (words.isEmpty()) {
      return WikiDefinition(words.joinToString(" "))
    }

    val wordToSearchInWiktionary: String = words.first()

    val listOfDtos: MutableList<WikiDto> = mutableListOf()
    // we iterate through all words
    var remainingWords = words
    // Each pass adds three Wikipedia spellings of the remaining words and then drops the first
    // word. So [new, york, city] yields nine candidates, for "new york city", "york city" and
    // "city", followed by one Wiktionary entry for "new".
    while (remainingWords.isNotEmpty()) {
      // we add a wikipedia request for each variation of words
      listOfDtos.add(WikiDto(
          remainingWords.joinToString(" "),
          remainingWords.joinToString("_"),
          locale,
          SourceType.WIKIPEDIA))
      // Lowercases each word, capitalizes its first letter and joins the words with underscores,
      // e.g. New_York_City.
      listOfDtos.add(WikiDto(
          remainingWords.joinToString(" "),
          remainingWords.joinToString(" ") { word -> word.lowercase().capitalize() }.replace(" ", "_"),
          locale,
          SourceType.WIKIPEDIA))
      listOfDtos.add(WikiDto(
          remainingWords.joinToString(" "),
          remainingWords.joinToString("_").lowercase(),
          locale,
          SourceType.WIKIPEDIA))
      // erase the first word from the list
      remainingWords = remainingWords.drop(1)
    }
    //at the end, we add a wiktionary request
    listOfDtos.add(WikiDto(
        wordToSearchInWiktionary,
        wordToSearchInWiktionary.lowercase(locale),
        locale,
        SourceType.WIKTIONARY))

    // Candidates are fetched in order. An unknown host waits NETWORK_ERROR_TIMEOUT (500 ms) and
    // then throws NetworkError; any other exception becomes InternalError. Either error skips the
    // remaining candidates.
    listOfDtos.forEach { dto ->
      val definition = try {
        fetchFromServer(dto)
      } catch (ex: UnknownHostException) {
        delay(NETWORK_ERROR_TIMEOUT)
        throw NetworkError()
      } catch (ex: Exception) {
        throw InternalError()
      }

      if (definition != null && definition.definition != null) {
        return definition
      }
    }

    // No candidate yielded a definition, so this definition carries the searched words as its title.
    return WikiDefinition(words.joinToString(" "))
  }
}
