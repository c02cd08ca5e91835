/*
 * Static-style wrappers over Kotlin's string checks and Uri parsing, for callers that want an
 * object.
 */
package ui.extensions

import android.net.Uri

/**
 * String checks and conversions the screens share.
 */
object StringUtils2 {

    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    /**
     * Same check as isNullOrEmpty: null counts as empty.
     */
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    fun toUri(value: String): Uri = Uri.parse(value)

    /**
     * A null value gives an empty Uri, not null.
     */
    fun toImageUrl(value: String?): Uri = buildImageUrl(value)
}

/**
 * True when the text is null or has no characters.
 */
fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()
