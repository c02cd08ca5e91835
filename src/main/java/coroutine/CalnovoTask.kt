/*
 * Wraps an optional Job as a CancellableTask; cancel does nothing when the job is null.
 */
package coroutine

import kotlinx.coroutines.Job

data class CalnovoTask(private val job: Job? = null) : CancellableTask {
    override fun cancel() {
        job?.cancel()
    }
}
