/*
 * Names the billing periods, each paired with its label string.
 */
package app.issue

sealed class Frequency(val label: String) {
    object Day : Frequency("day")
    object Week : Frequency("week")
    object Month : Frequency("month")
    object Year : Frequency("year")
    object Unspecified : Frequency("")
}
