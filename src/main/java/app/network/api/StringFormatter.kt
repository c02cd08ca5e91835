/*
 * Declares one synchronous operation that maps a text String to another String.
 */
package app.network.api

interface StringFormatter {
    fun format(text: String): String
}
