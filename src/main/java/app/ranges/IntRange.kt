package app.ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    val start: Int get() = first

    val endInclusive: Int get() = last

    override fun isEmpty(): Boolean = start > endInclusive

    /**
     * All empty ranges are equal regardless of bounds, e.g. 1..0 equals 5..2.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    /**
     * Every empty range hashes to -1 to stay consistent with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1
        else 31 * start + endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        val Empty: IntRange = IntRange(1, 0)
    }
}
