/*
 * Converts a count between Kotlin DurationUnits by mapping both units to TimeUnit and using
 * TimeUnit.convert. That call truncates fractions and saturates at the Long bounds.
 */
package timeutil

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object DurationConverter {
    @JvmStatic
    fun convert(
        duration: Long,
        sourceUnit: DurationUnit,
        targetUnit: DurationUnit
    ): Long {
        // Example: 1500 milliseconds converted to seconds gives 1.
        return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
    }
}
