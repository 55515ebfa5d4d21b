/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is first resolved on invoke,
 * not at construction.
 */
package de.torvero.vag.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(
    private val ownerDelegate : Lazy<ViewModelStoreOwner>)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
