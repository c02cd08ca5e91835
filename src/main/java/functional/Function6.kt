/*
 * Declares a six-argument callable type that can be invoked with call syntax.
 */
package functional

interface Function6<P1, P2, P3, P4, P5, P6, R> : Function<R> {
    operator fun invoke(first: P1, second: P2, third: P3, fourth: P4, fifth: P5, sixth: P6): R
}
