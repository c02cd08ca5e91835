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
 * skipped when null.
 */
inline fun <T> launchTask(
    crossinline block: suspend () -> T,
    noinline onCancel: (() -> Unit)? = null,
    noinline onSuccess: ((T) -> Unit)? = null,
    noinline onError: ((Throwable) -> Unit)? = null,
    dispatchers: CalnovoCoroutineDispatchers = CalnovoCoroutineDispatchers()
) = CoroutineScope(dispatchers.main).launch {
    try {
        val result = withContext(dispatchers.io) { block() }
        onSuccess?.invoke(result)
    } catch (ex: CancellationException) {
        // Cancelling the returned task's job lands here, so it reports onCancel, not onError.
        onCancel?.invoke()
    } catch (ex: CalnovoErrorType.CancellationException) {
        onCancel?.invoke()
    } catch (ex: CalnovoException) {
        // CalnovoException is passed through unmapped; this must stay before the Throwable catch.
        onError?.invoke(ex)
    } catch (ex: Throwable) {
        // Only Exceptions are mapped; other Throwables reach onError unchanged.
        val error = if (ex is Exception) mapException(ex) else ex
        onError?.invoke(error)
    }
}.let { job -> CalnovoTask (job) }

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
