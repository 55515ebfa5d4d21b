/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call resolves ownerDelegate.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
