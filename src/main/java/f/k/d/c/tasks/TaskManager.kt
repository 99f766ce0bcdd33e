/*
 * Tracks Tasks so they can be cancelled one at a time or all together when the owner is destroyed.
 * runTask either launches a block with lifecycle callbacks through TaskLauncher or registers an
 * existing Task. cancelTask cancels and removes one task, and onDestroy cancels every tracked
 * task.
 */
package f.k.d.c.tasks

import app.coroutine.CoroutineDispatchers
import app.coroutine.Task
import app.coroutine.TaskLauncher

abstract class TaskManager : Destroyable {

    private val calnovoTaskList = arrayListOf<Task>()

    open fun cancelTask(calnovoTask: Task) {
        // first throws NoSuchElementException when the task was never registered or was already
        // removed, for example on a second cancelTask with the same task.
        val taskResult = calnovoTaskList.first { it == calnovoTask }
        taskResult.cancel()
        calnovoTaskList.remove(taskResult)
    }

    override fun onDestroy() {
        // Cancels without removing, so the list still holds these tasks afterwards.
        calnovoTaskList.forEach {
            it.cancel()
        }
    }

    fun <T> runTask(
        block: (suspend () -> T),
        onStart: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        dispatchers: CoroutineDispatchers = CoroutineDispatchers(),
        onCancel: (() -> Unit)? = null
    ) {
        // The Task returned by launchTask is kept so cancelTask and onDestroy can reach it.
        calnovoTaskList.add(
            TaskLauncher.launchTask(
                block = block,
                onStart = onStart,
                onCancel = onCancel,
                onSuccess = onSuccess,
                onError = onError,
                dispatchers = dispatchers
            )
        )
    }

    /**
     * Registers a Task created elsewhere so cancelTask and onDestroy can reach it.
     */
    protected fun runTask(calnovoTask: Task) {
        calnovoTaskList.add(calnovoTask)
    }
}
