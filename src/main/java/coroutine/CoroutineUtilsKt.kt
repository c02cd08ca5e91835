package coroutine

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.response.CalnovoErrorMapper.mapException
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs block on the io dispatcher and every callback on main; each callback is optional and
 * skipped when null. Callers name the block, the callbacks and the dispatchers in several ways;
 * each group of names is one parameter (the first given name of a group is used).
 */
fun <T> launchTask(
    block: (suspend () -> T)? = null,
    onCancel: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    dispatchers: CalnovoCoroutineDispatchers? = null,
    body: (suspend () -> T)? = null,
    job: (suspend () -> T)? = null,
    onTaskRequested: (suspend () -> T)? = null,
    executeOnIoDispatcher: (suspend () -> T)? = null,
    resume: ((T) -> Unit)? = null,
    onTaskCompleted: ((T) -> Unit)? = null,
    resultCallback: ((T) -> Unit)? = null,
    executeOnSuccess: ((T) -> Unit)? = null,
    error: ((Throwable) -> Unit)? = null,
    executeOnError: ((Throwable) -> Unit)? = null,
    coroutineDispatchers: CalnovoCoroutineDispatchers? = null
): CalnovoTask {
    val task = block ?: body ?: job ?: onTaskRequested ?: executeOnIoDispatcher
        ?: throw IllegalArgumentException("launchTask needs a block")
    val success = onSuccess ?: resume ?: onTaskCompleted ?: resultCallback ?: executeOnSuccess
    val failure = onError ?: error ?: executeOnError
    val taskDispatchers = dispatchers ?: coroutineDispatchers ?: CalnovoCoroutineDispatchers()
    return CoroutineScope(taskDispatchers.main).launch {
    try {
        val result = withContext(taskDispatchers.io) { task() }
        success?.invoke(result)
    } catch (ex: CancellationException) {
        // Cancelling the returned task's job lands here, so it reports onCancel, not onError.
        onCancel?.invoke()
    } catch (ex: CalnovoErrorType.CancellationException) {
        onCancel?.invoke()
    } catch (ex: CalnovoException) {
        // CalnovoException is passed through unmapped; this must stay before the Throwable catch.
        failure?.invoke(ex)
    } catch (ex: Throwable) {
        // Only Exceptions are mapped; other Throwables reach onError unchanged.
        val error = if (ex is Exception) mapException(ex) else ex
        failure?.invoke(error)
    }
}.let { job -> CalnovoTask (job) }
}

private val unconfinedDispatchers = CalnovoCoroutineDispatchers(
    main = Dispatchers.Unconfined,
    default = Dispatchers.Unconfined,
    io = Dispatchers.Unconfined
)

suspend fun <T> retryIO(block: suspend () -> T): T {
    val times = 3
    // Up to four calls in total: three here, with no delay between them, plus the final attempt
    // below.
    repeat(times) {
        try {
            return block()
        } catch (e: Exception) {
            // network failures and forbidden responses are not retried
            if (e is IOException) {
                throw CalnovoErrorType.NetworkError(e.message ?: "Unknown NetworkError")
            }
            if (e is HttpException && e.code() == 403) {
                throw CalnovoErrorType.ApiError(e.code(), e.message)
            }
        }
    }
    // Only this attempt's failure is mapped; earlier failures are dropped.
    return try {
        block() // last attempt
    } catch (e: Exception) {
        throw mapException(e)
    }
}
