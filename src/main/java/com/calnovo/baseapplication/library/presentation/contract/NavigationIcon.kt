/*
 * Tags an Int icon value as one of two kinds: ResourceIcon or DrawableIcon.
 */
package com.calnovo.baseapplication.library.presentation.contract

sealed class NavigationIcon(val icon: Int) {
    class ResourceIcon(icon: Int) : NavigationIcon(icon)
    class DrawableIcon(icon: Int) : NavigationIcon(icon)
}
