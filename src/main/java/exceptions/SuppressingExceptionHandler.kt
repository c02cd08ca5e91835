/*
 * Records the second throwable as a suppressed exception on the first.
 */
package exceptions

import platform.ThrowableSupport

open class SuppressingExceptionHandler : ThrowableSupport() {
  override fun suppress(
    cause: Throwable,
    exception: Throwable
  ) {
    cause.addSuppressed(exception)
  }
}
