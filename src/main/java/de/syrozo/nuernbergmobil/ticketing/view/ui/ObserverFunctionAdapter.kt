package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.lifecycle.Observer

// Wraps a function as an Observer; adapters wrapping the same function are equal
private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
    override fun equals(other: Any?): Boolean =
        other is ObserverFunctionAdapter && function == other.function
    /**
     * Hash follows the wrapped function, matching equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
