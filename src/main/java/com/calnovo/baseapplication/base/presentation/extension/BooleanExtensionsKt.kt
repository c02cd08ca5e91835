package com.calnovo.baseapplication.base.presentation.extension

/**
 *
 * @return int value, false will be 0 and true will be 1.
 */
fun Boolean.toInt(): Int {
    // Example: true gives 1, false gives 0.
    return if (this) 1 else 0
}
