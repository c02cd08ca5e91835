/*
 * Closed Int range whose iteration is delegated to a progression with step 1.
 */
package app.ranges

class IntRange(override val start: Int, override val endInclusive: Int) : ClosedRange<Int>,
    Iterable<Int> by IntProgression.fromClosedRange(start, endInclusive, 1) {

    override fun isEmpty(): Boolean = start > endInclusive

    /**
     * Every empty range equals every other empty range; for example, 1..0 equals 5..2. This
     * matches hashCode returning -1 for any empty range.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1
        else 31 * start + endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        val Empty: IntRange = IntRange(1, 0)
    }
}
