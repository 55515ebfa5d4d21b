package de.syrozo.nuernbergmobil.core.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The jobs map holds one coroutine per key K and is shared by launchSingle and asyncSingle, so
 * both see the same key space.
 */
abstract class BaseViewModel<K> : ViewModel() {

    val jobs = mutableMapOf<K, Job>()

    /**
     * [launchSingle] starts a new coroutine on the receiver scope and returns its Job.
     * It makes sure, that there is only one coroutine with the given K key running.
     */
    protected fun CoroutineScope.launchSingle(
        key: K,
        context: CoroutineContext = if (this == viewModelScope) viewModelScope.coroutineContext else EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val job = jobs[key]
        // A job that has finished or been cancelled is replaced. While the stored job is still
        // active, it is returned and the new block never runs.
        return if (job == null || !job.isActive) {
            val newJob = launch(context, start, block)
            jobs[key] = newJob
            newJob
        } else {
            job
        }
    }

    /**
     * [asyncSingle] starts a new async coroutine on the receiver scope and returns its Deferred.
     * It makes sure, that there is only one coroutine with the given K key running.
     */
    protected fun <T> CoroutineScope.asyncSingle(
        key: K,
        context: CoroutineContext = if (this == viewModelScope) viewModelScope.coroutineContext else EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        val job = jobs[key]
        // Only an active Deferred is reused. If a plain launch Job is stored under this key, a new
        // async replaces it in the map without cancelling it.
        return if (job is Deferred<*> && job.isActive) {
            try {
                (job as Deferred<T>)
            } catch (e: Exception) {
                job.cancel()
                val newJob = async(context, start, block)
                jobs[key] = newJob
                newJob
            }
        } else {
            val newJob = async(context, start, block)
            jobs[key] = newJob
            newJob
        }
    }
}
