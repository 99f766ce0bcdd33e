/*
 * Three singleton modes, Archived, NotArchived and All, tagged 0, 1 and 2.
 */
package com.calnovo.baseapplication.library

sealed class DisplayMode(val value: Int) {

    object Archived : DisplayMode(0)
    object NotArchived : DisplayMode(1)
    object All : DisplayMode(2)

}
