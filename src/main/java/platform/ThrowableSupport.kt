/*
 * Declares one hook, and each subclass decides how exception is joined to cause.
 */
package platform

/** Attaches a secondary exception to the primary one; SuppressingExceptionHandler is the JVM form. */
abstract class ThrowableSupport {
    abstract fun suppress(cause: Throwable, exception: Throwable)
}
