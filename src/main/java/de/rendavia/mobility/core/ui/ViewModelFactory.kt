/*
 * Creates view models by looking up a creator function for the requested class. The creator
 * receives the SavedStateHandle that the saved-state base factory builds from the owner and the
 * default arguments. The nested Factory builds one instance for a given owner.
 */
package de.rendavia.mobility.core.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Creates the SDK's view models from their [SavedStateHandle], which holds the default arguments.
 */
class ViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val creators: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Lookup is by exact class, so a class that is not a key in the map fails here with
        // IllegalArgumentException.
        val creator = creators[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass")
        // The unchecked cast relies on each map key being paired with a creator of that same
        // class.
        return creator(handle) as T
    }

    /** Creates a [ViewModelFactory] for one screen. */
    fun interface Factory {
        fun create(owner: SavedStateRegistryOwner, defaultArgs: Bundle?): ViewModelFactory
    }
}
