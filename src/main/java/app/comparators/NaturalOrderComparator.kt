/*
 * Singleton comparator that orders Comparable values by their compareTo; reversed() hands back the
 * shared reverse singleton rather than wrapping.
 */
package app.comparators

@Suppress("UNCHECKED_CAST")
internal class NaturalOrderComparator private constructor() : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrderComparator.REVERSE_NATURAL_ORDER

    companion object {
        val NATURAL_ORDER = NaturalOrderComparator()
    }
}
