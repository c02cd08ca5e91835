/*
 * Each constant keeps the lower-case text the API sends, which is its name in lower case.
 */
package com.calnovo.sdk.domain.model.external

/**
 * Unit of the metered paywall period, as the API sends it.
 */
enum class MeteredPeriodType(val value: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year")
}
