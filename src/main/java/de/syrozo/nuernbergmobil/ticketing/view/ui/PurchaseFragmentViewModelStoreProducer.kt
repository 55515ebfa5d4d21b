/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is resolved only when a
 * store is first requested, not when this producer is built.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PurchaseFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
