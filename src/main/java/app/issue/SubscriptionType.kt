/*
 * Maps numeric subscription codes to types; any code other than 2, 3 or 4 becomes UNKNOWN.
 */
package app.issue

enum class SubscriptionType(val code: Int) {
    UNKNOWN(0),
    CLASSIC_SUBSCRIPTION(2),
    TIME_SUBSCRIPTION(3),
    BUNDLE_SUBSCRIPTION(4);

    companion object {
        fun fromCode(code: Int) = when (code) {
            2 -> CLASSIC_SUBSCRIPTION
            3 -> TIME_SUBSCRIPTION
            4 -> BUNDLE_SUBSCRIPTION
            else -> UNKNOWN
        }
    }
}
