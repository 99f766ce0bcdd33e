package com.calnovo.baseapplication.library.presentation.contract

/**
 * Represents a clickable [NavigationItem], i.e. Profile, download, etc.
 * @property icon represents left action icon on the item.
 * @property onClick represents a function to be invoked when the item is clicked.
 */
data class ClickableNavigationItem(
  override val title: String,
  override val subtitle: String? = null,
  override val icon: NavigationIcon? = null,
  override val onClick: (() -> Unit)? = null,
) : NavigationItem(title = title, subtitle = subtitle, icon = icon, onClick = onClick)
