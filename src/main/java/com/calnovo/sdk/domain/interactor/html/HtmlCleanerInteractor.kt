/*
 * Cleans HTML into text and splits clean text into paragraphs; the default method chains both
 * steps.
 */
package com.calnovo.sdk.domain.interactor.html

interface HtmlCleanerInteractor {
  fun cleanHtml(uncleanedContent: String): String
  fun cleanHtmlAndSplit(uncleanedContent: String): List<String> = splitContentInParagraphs(cleanHtml(uncleanedContent))
  fun splitContentInParagraphs(cleanContent: String): List<String>
}
