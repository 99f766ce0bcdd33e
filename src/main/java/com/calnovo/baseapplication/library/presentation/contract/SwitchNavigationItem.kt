/*
 * Toggle row carrying its current status and an onCheck callback; it passes no click action to
 * NavigationItem.
 */
package com.calnovo.baseapplication.library.presentation.contract

data class SwitchNavigationItem(
    override val title: String,
    override val subtitle: String?,
    val onCheck: (Boolean) -> Unit,
    val status: Boolean
) : NavigationItem(title, subtitle, onClick = null)
