package de.lorrerel.shared.utils.extensions

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData for one-off events: each value set is delivered once to every observer that is
 * registered at that time, and a value set while nobody observes goes to the first observer that
 * comes. Otherwise an observer added later does not get the last value again.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    private val observers = mutableSetOf<ObserverWrapper<T>>()

    /** A value was set while no observer was registered and has not been handed on yet. */
    private var undelivered = false

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Accepts both the caller's observer and the wrapper that LiveData hands to itself.
        observers.firstOrNull { it === observer || it.observer == observer }?.let { wrapper ->
            observers.remove(wrapper)
            super.removeObserver(wrapper)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        if (observers.isEmpty()) undelivered = true
        observers.forEach { it.newValue() }
        super.setValue(value)
    }

    private fun wrap(observer: Observer<in T>) = ObserverWrapper<T>(observer, undelivered).also {
        undelivered = false
        observers.add(it)
    }

    private class ObserverWrapper<T>(val observer: Observer<in T>, private var pending: Boolean) : Observer<T> {

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
