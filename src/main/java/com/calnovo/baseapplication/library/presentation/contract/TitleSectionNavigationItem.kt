/*
 * Section heading row that passes only its title to NavigationItem.
 */
package com.calnovo.baseapplication.library.presentation.contract

data class TitleSectionNavigationItem(
    override val title: String
) : NavigationItem(title)
