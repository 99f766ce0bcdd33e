/*
 * Hands cleaning to the HTML repository and splits text on blank lines.
 */
package com.calnovo.sdk.domain.interactor.html

import com.calnovo.sdk.domain.repository.HtmlRepository

internal class HtmlCleanerInteractorImpl(private val html: HtmlRepository) : HtmlCleanerInteractor {
  override fun cleanHtml(uncleanedContent: String): String = html.cleanHtml(uncleanedContent)

  /**
   * Chunks with no word character are dropped before trimming, so "Hi\n\n--\n\n " yields ["Hi"].
   */
  override fun splitContentInParagraphs(cleanContent: String): List<String> =
    cleanContent.split("\n\n")
        .filterNot { it.isBlank() || it.isEmpty() || !"[\\w\\d]+".toRegex().containsMatchIn(it) }
        .map { it.trim() }
}
