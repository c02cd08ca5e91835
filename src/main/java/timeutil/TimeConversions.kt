package timeutil

fun packWithOffset(value: Long, offset: Int): Long = packWithOffsetRaw(value, offset)

fun packFlagged(value: Long): Long = packFlaggedRaw(value)

fun millisToNanos(value: Long): Long = scaleMillisToNanos(value)

// Shifts the value left by one bit and adds the offset into the freed lowest bit.
private fun packWithOffsetRaw(value: Long, offset: Int): Long {
    // The offset must be 0 or 1 to fit the freed bit, e.g. value 5, offset 1 gives raw 11.
    return BitMixer.fromRawValue(2L * value + offset)
}

private fun packFlaggedRaw(value: Long): Long {
    return BitMixer.fromRawValue(2L * value + 1L)
}

private fun scaleMillisToNanos(value: Long): Long {
    // Multiplication overflows silently for magnitudes above about 9.2e12 milliseconds.
    return value * 1000000L
}
