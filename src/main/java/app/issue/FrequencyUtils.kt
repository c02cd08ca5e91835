/*
 * Converts between frequency label strings and Frequency values, and builds localized period text
 * from plural resources.
 */
package app.issue

import app.resources2.ResourceProvider
import com.audiencemedia.app2445.R

/**
 * The count is prefixed only when it is above one, so 3 with "months" gives "3 months" and 1 gives
 * just "months"; a null label yields an empty string even when a count is given.
 */
fun Int.withQuantity(label: String?): String{
    val quantityLiteral = if (this > 1) "$this " else ""
    return if(label != null)
        "$quantityLiteral$label"
    else
        ""
}

fun Frequency?.localizedFrequency(resourcesRepository: ResourceProvider, quantity: Int = 1): String{
    val label =  when(this) {
        Frequency.Year -> resourcesRepository.getQuantityString(R.plurals.years, quantity).lowercase()
        Frequency.Month  -> resourcesRepository.getQuantityString(R.plurals.months, quantity).lowercase()
        Frequency.Week -> resourcesRepository.getQuantityString(R.plurals.weeks, quantity).lowercase()
        Frequency.Day -> resourcesRepository.getQuantityString(R.plurals.days, quantity).lowercase()
        else -> ""
    }

    return label
}

/**
 * Null or unrecognised labels fall back to Unspecified.
 */
fun parseFrequency(label: String?): Frequency {
    return when(label) {
        Frequency.Day.label -> Frequency.Day
        Frequency.Week.label -> Frequency.Week
        Frequency.Month.label -> Frequency.Month
        Frequency.Year.label -> Frequency.Year
        else -> Frequency.Unspecified
    }
}
