/*
 * Supplies the platform white color each time the function is invoked.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.content.Context
import androidx.core.content.ContextCompat

internal class WhiteBackgroundColor(private val context: Context) : () -> Int {

    override fun invoke(): Int = ContextCompat.getColor(context, android.R.color.white)
}
