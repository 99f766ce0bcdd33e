package com.calnovo.baseapplication.library.presentation.contract

/**
 * Represents a non clickable [NavigationItem], i.e. username, number of downloads.
 */
data class LabelNavigationItem(
  override val title: String,
  override val icon: NavigationIcon? = null
) : NavigationItem(title = title, subtitle = "", icon = icon)
