/*
 * Shared tuning value for the interpolators in AnimationUtils.
 */
@file:JvmName("AnimationUtilsKt")

package com.calnovo.sdk.presentation.utils

internal const val ACCELERATION_FACTOR = 2f
