/*
 * Declares a four-argument callable type that can be invoked with call syntax.
 */
package functional

interface Function4<P1, P2, P3, P4, R> : Function<R> {
    operator fun invoke(first: P1, second: P2, third: P3, fourth: P4): R
}
