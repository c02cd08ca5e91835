/*
 * Top-level helpers that build IntRange and IntProgression values, and that pick or clamp Int and
 * Long values.
 */
package app.ranges

fun Int.until(to: Int): IntRange {
    // nothing lies below Int.MIN_VALUE, so the range is empty
    if (to <= Int.MIN_VALUE) return IntRange.Empty
    // For example, 3.until(6) gives 3..5, while 3.until(3) gives the empty range 3..2.
    return IntRange(this, to - 1)
}

fun minOf(a: Int, b: Int): Int {
    return if (a <= b) a else b
}

fun minOf(a: Long, b: Long): Long {
    return if (a <= b) a else b
}

fun maxOf(a: Int, b: Int): Int {
    return if (a >= b) a else b
}

fun maxOf(a: Long, b: Long): Long {
    return if (a >= b) a else b
}

/**
 * For example, 12.coerceIn(0, 10) returns 10, and with equal bounds the result is that bound.
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

fun IntProgression.step(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // The receiver's direction is kept: (10 downTo 1).step(3) passes first 10, last 1 and step -3.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}
