/*
 * Hands a packed duration's raw value back unchanged.
 */
package timeutil

/** The raw value of a packed duration: the value shifted left by one, its lowest bit telling the unit. */
object BitMixer {
    fun fromRawValue(rawValue: Long): Long = rawValue
}
