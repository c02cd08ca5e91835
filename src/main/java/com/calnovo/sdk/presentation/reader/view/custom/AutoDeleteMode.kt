/*
 * Declared order gives NEVER ordinal 0, WEEK 1 and MONTH 2.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * How long downloaded issues are kept after they were last opened.
 */
enum class AutoDeleteMode {
    NEVER,
    WEEK,
    MONTH
}
