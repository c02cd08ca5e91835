package wd

import java.text.DateFormat
import java.util.Date

/**
 * Formats publication dates for display.
 */
object DateFormatter {

    /**
     * Returns the date of the given epoch millis in the default locale's medium style, or null when
     * no date is set.
     */
    fun format(timeMillis: Long): String? =
        if (timeMillis <= 0L) null else DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timeMillis))
}
