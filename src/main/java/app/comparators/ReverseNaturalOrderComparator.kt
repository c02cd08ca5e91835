/*
 * Singleton comparator that swaps its arguments to give descending order; reversed() returns the
 * natural-order singleton, so the two pair up.
 */
package app.comparators

@Suppress("UNCHECKED_CAST")
internal class ReverseNaturalOrderComparator private constructor() : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> =
        NaturalOrderComparator.NATURAL_ORDER

    companion object {
        val REVERSE_NATURAL_ORDER = ReverseNaturalOrderComparator()
    }
}
