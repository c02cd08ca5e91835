/*
 * Keeps a list of coroutine tasks launched or registered by a presenter, so they can be cancelled
 * one at a time with cancelTask or together in onDestroy. runTask calls onStart on the calling
 * thread, then hands the resolved block and callbacks to launchTask and records the returned task.
 * The single-argument runTask only records a task started elsewhere. Tasks leave the list only
 * through cancelTask.
 */
package com.calnovo.core.presentation.presenter

import coroutine.CalnovoCoroutineDispatchers
import coroutine.CalnovoTask
import coroutine.launchTask

/**
 * This is a base implementation of a Presenter, it keeps track of running task and cancels them
 * when the presenter is destroyed
 */
abstract class BasePresenter : Presenter {

    /**
     * Plain ArrayList with no locking; all access goes through runTask, cancelTask and onDestroy.
     */
    private val calnovoTaskList: ArrayList<CalnovoTask> = ArrayList<CalnovoTask>()

    open fun cancelTask(calnovoTask: CalnovoTask) {
        // first throws NoSuchElementException if the task was never recorded or was already
        // removed here, so pass only tasks obtained from runTask or registered with it.
        calnovoTaskList.first { it == calnovoTask }.let {
            it.cancel()
            calnovoTaskList.remove(it)
        }
    }

    /**
     * Cancels all running task
     */
    override fun onDestroy() {
        // Cancels every recorded task, including ones that have already finished.
        calnovoTaskList.forEach { it.cancel() }
    }

    /**
     * Runs a coroutine task and saves it, so it can be cancelled later. Presenters name the task,
     * its callbacks and the dispatchers in several ways; each group of names is one parameter
     * (the first given name of a group is used).
     */
    protected fun <T> runTask(block: (suspend () -> T)? = null,
                              onStart: (() -> Unit)? = null,
                              onSuccess: ((result: T) -> Unit)? = null,
                              onError: ((exception: Throwable) -> Unit)? = null,
                              dispatchers: CalnovoCoroutineDispatchers? = null,
                              task: (suspend () -> T)? = null,
                              backgroundTask: (suspend () -> T)? = null,
                              executeOp: (suspend () -> T)? = null,
                              toExecute: (suspend () -> T)? = null,
                              action: (suspend () -> T)? = null,
                              methodToExecute: (suspend () -> T)? = null,
                              getRequest: (suspend () -> T)? = null,
                              executeOnIoDispatcher: (suspend () -> T)? = null,
                              onComplete: ((result: T) -> Unit)? = null,
                              onReceiveResult: ((result: T) -> Unit)? = null,
                              success: ((result: T) -> Unit)? = null,
                              doOnSuccess: ((result: T) -> Unit)? = null,
                              onTaskCompleted: ((result: T) -> Unit)? = null,
                              resultListener: ((result: T) -> Unit)? = null,
                              onReceiveError: ((exception: Throwable) -> Unit)? = null,
                              error: ((exception: Throwable) -> Unit)? = null,
                              doOnError: ((exception: Throwable) -> Unit)? = null,
                              onTaskError: ((exception: Throwable) -> Unit)? = null,
                              errorListener: ((exception: Throwable) -> Unit)? = null,
                              coroutineDispatchers: CalnovoCoroutineDispatchers? = null,
                              calnovoCoroutineDispatchers: CalnovoCoroutineDispatchers? = null,
                              coroutineScope: CalnovoCoroutineDispatchers? = null,
                              scope: CalnovoCoroutineDispatchers? = null,
                              dispatcherProvider: CalnovoCoroutineDispatchers? = null) {

        // Runs synchronously before launchTask is called, even when no block is resolved.
        onStart?.invoke()
        // Each group resolves through its elvis chain, and the first non-null argument in
        // parameter order wins. For example, passing both success and onComplete uses onComplete
        // because it comes earlier, and passing only errorListener makes it the error callback. No
        // cancel callback is ever supplied.
        launchTask(
            block = block ?: task ?: backgroundTask ?: executeOp ?: toExecute ?: action ?: methodToExecute
                ?: getRequest ?: executeOnIoDispatcher,
            onCancel = null,
            onSuccess = onSuccess ?: onComplete ?: onReceiveResult ?: success ?: doOnSuccess ?: onTaskCompleted
                ?: resultListener,
            onError = onError ?: onReceiveError ?: error ?: doOnError ?: onTaskError ?: errorListener,
            dispatchers = dispatchers ?: coroutineDispatchers ?: calnovoCoroutineDispatchers ?: coroutineScope
                ?: scope ?: dispatcherProvider
        ).also {
            // Recorded so that onDestroy and cancelTask can reach it.
            calnovoTaskList.add(it)
        }
    }

    /**
     * Only records the task without starting it, so onDestroy and cancelTask can cancel a task
     * launched elsewhere.
     */
    protected fun runTask(calnovoTask: CalnovoTask) {
        calnovoTaskList.add(calnovoTask)
    }
}
