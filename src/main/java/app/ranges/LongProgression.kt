/*
 * Open Iterable of Long values that LongRange extends.
 */
package app.ranges

open class LongProgression : Iterable<Long> {

    override fun iterator(): Iterator<Long> = TODO()

}
