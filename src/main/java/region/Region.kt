/*
 * Holds a region name and code; equality compares both fields.
 */
package region

data class Region(val name: String, val code: String)
