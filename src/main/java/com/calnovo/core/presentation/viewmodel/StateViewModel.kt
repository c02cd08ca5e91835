/*
 * Base view model that creates its LiveData state lazily, emits LoadingState and then calls the
 * subclass's execute, which reports results through updateState. Cancellable tasks registered with
 * addTask are cancelled and dropped when the view model is cleared.
 */
package com.calnovo.core.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coroutine.CancellableTask

abstract class StateViewModel<T> : ViewModel() {

    private val taskList: MutableList<CancellableTask> = ArrayList()

    private lateinit var _state: MutableLiveData<ViewState<T>>

    fun addTask(task: CancellableTask) {
        taskList.add(task)
    }

    fun getState(): LiveData<ViewState<T>> {
        // The state is created on first access, which also starts loading
        if (!::_state.isInitialized) {
            _state = MutableLiveData<ViewState<T>>()
            // Must come after the assignment above, because updateState writes to the lateinit
            // _state and would throw if it were still uninitialized.
            updateState(LoadingState)
            execute()
        }
        return _state
    }

    abstract fun execute()

    protected fun updateState(state: ViewState<T>) {
        // LiveData.setValue must run on the main thread.
        _state.value = state
    }

    override fun onCleared() {
        super.onCleared()
        for (task in taskList) {
            task.cancel()
        }
        taskList.clear()
    }
}
