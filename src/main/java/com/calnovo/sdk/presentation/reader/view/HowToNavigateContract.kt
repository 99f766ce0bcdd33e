/*
 * Navigation help screen: actions pick which theme setup the view applies and supply option
 * triples of ints.
 */
package com.calnovo.sdk.presentation.reader.view

interface HowToNavigateContract {

    interface View {
        fun setupDarkTheme()
        fun setupGreyTheme()
        fun setupLightTheme()
        fun setupSepiaTheme()
    }

    interface ViewActions {
        fun checkCurrentThemeForDisplay()
        fun getHowToNavigateOptions(): List<Triple<Int, Int, Int>>
    }
}
