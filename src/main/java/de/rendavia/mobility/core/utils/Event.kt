package de.rendavia.mobility.core.utils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps a value that is to be handled once: [once] is true until [takeValue] is called.
 */
class Event<out T>(private val value: T) {

    private val taken = AtomicBoolean(false)

    val once: Boolean
        get() = !taken.get()

    fun takeValue(): T {
        taken.set(true)
        return value
    }
}
