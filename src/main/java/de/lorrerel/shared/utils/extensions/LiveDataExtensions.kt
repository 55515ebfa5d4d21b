package de.lorrerel.shared.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Exposes a MutableLiveData only as LiveData, so observers cannot set values.
 */
fun <T> MutableLiveData<T>.immutable(): LiveData<T> = this

/**
 * Passes a value on only after [duration] ms without a newer one, so a burst of values ends as the
 * last of them. The delay runs in [viewModelScope] and stops with it.
 */
fun <T> LiveData<T>.debounce(viewModelScope: CoroutineScope, duration: Long = 1000L): MediatorLiveData<T> =
    MediatorLiveData<T>().also { mediator ->
        var job: Job? = null
        mediator.addSource(this) { value ->
            job?.cancel()
            job = viewModelScope.launch {
                delay(duration)
                mediator.value = value
            }
        }
    }
