/*
 * Maps stored floats back to ReaderFontSize by exact equality, so 1.2f gives S8, while 1.25f or a
 * sum that only nearly equals a constant gives S6.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * The text sizes of the text reader, eleven steps of the seek bar; value is the article body's
 * font size in em, S6 being the default size.
 */
enum class ReaderFontSize(val value: Float) {
    S1(0.5f),
    S2(0.6f),
    S3(0.7f),
    S4(0.8f),
    S5(0.9f),
    S6(1.0f),
    S7(1.1f),
    S8(1.2f),
    S9(1.3f),
    S10(1.4f),
    S11(1.5f)
}

/**
 * Unknown values read as S6, the stored default.
 */
fun getReaderFontSize(value: Float): ReaderFontSize =
    ReaderFontSize.values().firstOrNull { it.value == value } ?: ReaderFontSize.S6

/**
 * Gives the extension a distinct JVM name, avoiding a clashing static signature.
 */
@JvmName("toReaderFontSize")
fun Float.getReaderFontSize(): ReaderFontSize = getReaderFontSize(value = this)
