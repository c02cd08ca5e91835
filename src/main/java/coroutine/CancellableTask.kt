/*
 * Single-method handle, so callers can stop work without knowing its type.
 */
package coroutine

/** A running task its owner can cancel (e.g. a CalnovoTask from launchTask). */
interface CancellableTask {
    fun cancel()
}
