/*
 * Lets a presenter ask about the form factor and the orientation without holding a Context.
 */
package com.calnovo.sdk.presentation.common.view

/**
 * Defines what every reader view tells its presenter about the device.
 */
interface BaseViewContract {
    fun isTablet(): Boolean

    fun getScreenOrientation(): Int
}
