/*
 * Forwards to the activity extension changeStatusBarColor so that callers can use a plain function
 * instead.
 */
package com.calnovo.core.presentation.extensions

import android.app.Activity
import androidx.annotation.ColorInt
import f.k.d.c.ui.changeStatusBarColor

fun setStatusBarColor(activity: Activity, @ColorInt color: Int) = activity.changeStatusBarColor(color)
