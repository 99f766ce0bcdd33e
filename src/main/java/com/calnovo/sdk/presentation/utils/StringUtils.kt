/*
 * Holds static string helpers; @JvmStatic lets Java call each one as StringUtils.name() without
 * INSTANCE.
 */
package com.calnovo.sdk.presentation.utils

import android.util.Patterns
import java.math.BigInteger
import java.security.MessageDigest

object StringUtils {

    /**
     * A string made only of spaces is not empty, so it returns false.
     */
    @JvmStatic
    fun isEmptyOrNull(text: String?): Boolean = text == null || text.isEmpty()

    /**
     * The first argument that is neither null nor empty, or null when there is none.
     */
    @JvmStatic
    fun firstNotEmptyOrNull(vararg texts: String?): String? = texts.firstOrNull { !isEmptyOrNull(it) }

    /**
     * BigInteger(1, ...) reads the UTF-8 digest as positive, and %032x restores any leading zero
     * digits, always giving 32 hex characters.
     */
    @JvmStatic
    fun convertToMD5(text: String): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    @JvmStatic
    fun isAbsoluteUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://") || url.startsWith("https://"))

    @JvmStatic
    fun isEmail(text: String?): Boolean = text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
