/*
 * Plain navigation row with a title; its subtitle, icon and click action all default to null.
 */
package com.calnovo.baseapplication.library.presentation.contract

data class RegularNavigationItem(
    override val title: String,
    override val subtitle: String? = null,
    override val icon: NavigationIcon? = null,
    override val onClick: (() -> Unit)? = null
) : NavigationItem(title, subtitle, icon, onClick)
