/*
 * Supplies the analytics tracker class's fully qualified name as a shared log tag.
 */
package analytics3

object AnalyticsLog {
    val tag: String = AnalyticsTracker::class.java.name
}
