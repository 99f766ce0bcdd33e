package com.calnovo.baseapplication.library

/**
 * Each mode carries a fixed int from 0 to 2, one per object.
 */
sealed class DisplayMode(val value: Int) {

    object FirstDisplayMode : DisplayMode(0)
    object SecondDisplayMode : DisplayMode(1)
    object ThirdDisplayMode : DisplayMode(2)

}
