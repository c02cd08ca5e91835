/*
 * Declares a seven-argument callable type that can be invoked with call syntax.
 */
package functional

interface Function7<P1, P2, P3, P4, P5, P6, P7, R> : Function<R> {
    operator fun invoke(first: P1, second: P2, third: P3, fourth: P4, fifth: P5, sixth: P6, seventh: P7): R
}
