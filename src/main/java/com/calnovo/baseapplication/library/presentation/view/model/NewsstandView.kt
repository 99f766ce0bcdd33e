/*
 * Holds one newsstand's ids, names and codes; lists go to NewsstandListView.loadNewsstands, and
 * one returns through NewsstandPresenter.changeNewsstand.
 */
package com.calnovo.baseapplication.library.presentation.view.model

data class NewsstandView(
  val id: Int,
  val projectId: Int,
  val type: Int,
  val name: String,
  val internalName: String,
  val catalogId: Int,
  val currencyCode: String,
  val localeCode: String,
  val languageCode: String
)
