/*
 * Maps stored Ints to ReadMode: 1 gives TEXT, and 5 gives PDF.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * The two ways to read an issue: its PDF pages or its article text.
 */
enum class ReadMode(val value: Int) {
    PDF(0),
    TEXT(1)
}

/**
 * Unknown values read as PDF.
 */
fun getReadMode(value: Int): ReadMode = ReadMode.values().firstOrNull { it.value == value } ?: ReadMode.PDF

/**
 * Gives the extension a distinct JVM name, because otherwise both functions would share the static
 * signature getReadMode(int).
 */
@JvmName("toReadMode")
fun Int.getReadMode(): ReadMode = getReadMode(value = this)
