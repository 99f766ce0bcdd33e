package com.calnovo.sdk.tts.presentation.view.activity

/**
 * Read as an 8-bit alpha, 140 of 255 is about 55% opaque.
 */
private const val LIGHTER_ALPHA = 140
