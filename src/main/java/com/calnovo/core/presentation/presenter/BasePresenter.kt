package com.calnovo.core.presentation.presenter

import coroutine.CalnovoCoroutineDispatchers
import coroutine.CalnovoTask
import coroutine.launchTask

/**
 * This is a base implementation of a Presenter, it keeps track of running task and cancels them
 * when the presenter is destroyed
 */
abstract class BasePresenter : Presenter {

    private val calnovoTaskList: ArrayList<CalnovoTask> = ArrayList<CalnovoTask>()

    open fun cancelTask(calnovoTask: CalnovoTask) {
        // first throws NoSuchElementException if the task was never registered or was already
        // removed, so only pass tasks started through runTask.
        calnovoTaskList.first { it == calnovoTask }.let {
            it.cancel()
            calnovoTaskList.remove(it)
        }
    }

    /**
     * Cancels all running task
     */
    override fun onDestroy() {
        // Tasks are cancelled but stay in the list, so cancelTask on the same task afterwards
        // still finds it.
        calnovoTaskList.forEach { it.cancel() }
    }

    /**
     * Runs a coroutine task and saves it, so it can be cancelled later
     */
    protected fun <T> runTask(block: suspend () -> T,
                              onStart: (() -> Unit)? = null,
                              onSuccess: ((result: T?) -> Unit)? = null,
                              onError: ((exception: Throwable?) -> Unit)? = null,
                              dispatchers: CalnovoCoroutineDispatchers = CalnovoCoroutineDispatchers()) {

        // The task is registered only after launchTask returns, so it is tracked for onDestroy
        // even if it completes quickly.
        launchTask(block, onStart, onSuccess, onError, dispatchers).also {
            calnovoTaskList.add(it)
        }
    }

    /**
     * Registers a task launched elsewhere so that onDestroy also cancels it.
     */
    protected fun runTask(calnovoTask: CalnovoTask) {
        calnovoTaskList.add(calnovoTask)
    }
}
