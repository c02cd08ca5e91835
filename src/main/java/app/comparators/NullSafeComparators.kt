/*
 * Null-aware comparison helpers: nulls sort first, identical references short-circuit to 0, and
 * natural order reuses the shared singleton.
 */
package app.comparators

@Suppress("UNCHECKED_CAST")
internal object NullSafeComparators {

    fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int =
        when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> (a as Comparable<Any>).compareTo(b)
        }

    fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator.NATURAL_ORDER as Comparator<T>
}
