/*
 * Base ViewModel that exposes one LiveData of DataState, starting at Loading, and cancels
 * registered Tasks when cleared. Subclasses implement execute to do the load and report through
 * updateState.
 */
package f.k.d.c.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutine.Task

abstract class StateViewModel<T> : ViewModel() {

    private lateinit var _state: MutableLiveData<DataState<T>>
    private val taskList = arrayListOf<Task>()

    fun addTask(task: Task) {
        taskList.add(task)
    }

    // Created lazily on first access, which also starts loading
    val state: LiveData<DataState<T>>
        get() {
            if (!::_state.isInitialized) {
                _state = MutableLiveData()
                // Loading is set before execute, so a result posted synchronously inside execute
                // replaces it.
                updateState(Loading)
                execute()
            }

            return _state
        }

    abstract fun execute()

    override fun onCleared() {
        super.onCleared()
        // Cancels every task given to addTask, then empties the list.
        taskList.forEach { it.cancel() }
        taskList.clear()
    }

    /**
     * Writes with setValue, so it must run on the main thread and only after state has been read,
     * since _state is lateinit.
     */
    protected fun updateState(state: DataState<T>) {
        _state.value = state
    }
}
