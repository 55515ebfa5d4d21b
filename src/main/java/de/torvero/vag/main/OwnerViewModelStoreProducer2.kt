/*
 * Yields the ViewModelStore held by a lazily resolved owner.
 */
package de.torvero.vag.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The lazy owner is resolved on first call, then reused on later calls.
        return ownerDelegate.value.viewModelStore
    }
}
