/*
 * Returns the ViewModelStore of the owner held by the Lazy, which resolves that owner on first
 * access only.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
