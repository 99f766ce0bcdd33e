/*
 * Maps stored Ints to ReaderTheme by scanning values(): 2 gives GREY, and 9 gives LIGHT.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * The colour themes of the text reader, stored in the preferences by value.
 */
enum class ReaderTheme(val value: Int) {
    LIGHT(0),
    SEPIA(1),
    GREY(2),
    DARK(3)
}

/**
 * Unknown values read as LIGHT, the stored default.
 */
fun getReaderTheme(value: Int): ReaderTheme = ReaderTheme.values().firstOrNull { it.value == value } ?: ReaderTheme.LIGHT

/**
 * Gives the extension a separate JVM name, because otherwise both functions would share
 * getReaderTheme(int).
 */
@JvmName("toReaderTheme")
fun Int.getReaderTheme(): ReaderTheme = getReaderTheme(value = this)
