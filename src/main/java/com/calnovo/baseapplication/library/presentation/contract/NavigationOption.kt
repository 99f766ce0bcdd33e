package com.calnovo.baseapplication.library.presentation.contract

/**
 * Represents a res id row given the drop down menu.
 * @property title represents the name of the option.
 * @property id represents the id of the title string.
 */
data class NavigationOption(
  val title: String,
  val id: Int
)
