/*
 * Reads and sets screen brightness on a 0–255 scale. The setter writes a per-window fraction. The
 * getter reads the system setting, maps an adaptive adjustment onto the same scale, and falls back
 * to 125 when a setting is missing.
 */
package com.calnovo.sdk.common.extension

import android.app.Activity
import android.provider.Settings

const val MAX_BRIGHTNESS_SCREEN_VALUE = 255.0F

const val MIN_BRIGHTNESS_SCREEN_VALUE = 0.0F

const val ADAPTIVE_BRIGHTNESS = "screen_auto_brightness_adj"

const val MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = -1.0F

const val MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = 1.0F

fun Activity.setScreenBrightness(brightness: Int) {
    val layoutParams = window.attributes
    // Window brightness is a fraction of the maximum, so 128 becomes 128 / 255 ≈ 0.502.
    layoutParams.screenBrightness = brightness / MAX_BRIGHTNESS_SCREEN_VALUE
    window.attributes = layoutParams
}

fun Activity.getScreenBrightness(): Int {
    try {
        val context = applicationContext
        var brightness = 125
        if (Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE
            ) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        ) {
            brightness = Settings.System
                .getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } else {
            // Adaptive mode stores an adjustment in [-1, 1]; map it onto the 0..255 brightness range.
            val adaptiveBrightness = Settings.System
                .getFloat(context.contentResolver, ADAPTIVE_BRIGHTNESS)
            // For example, an adjustment of 0 gives 0 + 255 * (0 - (-1)) / 2 = 127.5, truncated to
            // 127; -1 gives 0 and 1 gives 255.
            brightness = scaleValueInRange(
                MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
                MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
                MIN_BRIGHTNESS_SCREEN_VALUE,
                MAX_BRIGHTNESS_SCREEN_VALUE,
                adaptiveBrightness
            ).toInt()
        }
        return brightness
    } catch (error: Settings.SettingNotFoundException) {
        // Either settings lookup throws when its key is absent, and then the default of 125 is
        // returned.
        return 125
    }
}

/**
 * Linear mapping of value from [inMin, inMax] onto [outMin, outMax].
 */
private fun scaleValueInRange(
    inMin: Float,
    inMax: Float,
    outMin: Float,
    outMax: Float,
    value: Float
) = outMin + ((outMax - outMin) * (value - inMin)) / (inMax - inMin)
