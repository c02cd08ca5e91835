package wd

/**
 * A configured id as read from resources, without the blanks around it.
 */
fun String.sanitize(): String = trim()
