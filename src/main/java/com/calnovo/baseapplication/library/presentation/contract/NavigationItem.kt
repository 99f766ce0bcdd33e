package com.calnovo.baseapplication.library.presentation.contract

/**
 * Base class representing any item shown inside a drop down
 * such as profile, show just downloads, sync, etc.
 * @property title represents the name of the item to be shown.
 * @property subtitle represents the description of the item.
 * @property icon represents an icon if the item has one.
 * @property onClick represents a function to be invoked when the item is clicked.
 */
open class NavigationItem(
  open val title: String,
  open val subtitle: String? = null,
  open val icon: NavigationIcon? = null,
  open val onClick: (() -> Unit)? = null,
)
