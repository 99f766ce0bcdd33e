/*
 * Row with a title, optional subtitle and click action; it always passes a null icon to
 * NavigationItem.
 */
package com.calnovo.baseapplication.library.presentation.contract

data class VersionNavigationItem(
    override val title: String,
    override val subtitle: String? = null,
    override val onClick: (() -> Unit)? = null
) : NavigationItem(title, subtitle, null, onClick)
