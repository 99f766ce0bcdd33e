/*
 * Supplies the sepia theme background color, read from a color resource each time the function is
 * invoked.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.content.Context
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R

/**
 * Provide the sepia mode background color
 */
internal class SepiaBackgroundColor(private val context: Context) : () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(context, R.color.zsdk_sepia_mode_bkg)
}
