package utils

/**
 * True when the text is null or has no characters.
 */
fun String?.isEmptyText(): Boolean = isNullOrEmpty()
