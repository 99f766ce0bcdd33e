package com.calnovo.baseapplication.library.presentation.contract

/**
 * Represents a [NavigationItem] with a drop down, i.e. Sync, etc.
 * @property menuId represents a menu layout to show.
 * @property options represents list of options given the drop down menu.
 * @property onChange represents a function to be invoked when the different
 * options of drop down are clicked.
 * @property chosenOption represents the chosen item.
 */
data class DropDownNavigationItem(
  override val title: String,
  override val subtitle: String?,
  val onChange: (Int) -> Unit,
  val menuId: Int? = null,
  val options: List<NavigationOption>? = null,
  val chosenOption: Int
) : NavigationItem(title = title, subtitle = subtitle)
