/*
 * Static helpers, marked JvmStatic for Java callers, that hash text to MD5 hex and check strings
 * for emptiness, an http or https prefix, or email form.
 */
package com.calnovo.sdk.presentation.utils

import android.util.Patterns
import java.math.BigInteger
import java.security.MessageDigest

/**
 * String checks and hashing used by the reader.
 */
object StringUtils {

    /**
     * Lower-case hex MD5 of the text, 32 characters.
     */
    @JvmStatic
    fun convertToMD5(text: String): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    @JvmStatic
    fun isEmptyOrNull(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isAbsoluteUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true))

    @JvmStatic
    fun isEmail(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
