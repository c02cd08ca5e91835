package strings

/**
 * The configured value without the blanks a resource may carry around it.
 */
fun String.ensureValid(): String = trim()
