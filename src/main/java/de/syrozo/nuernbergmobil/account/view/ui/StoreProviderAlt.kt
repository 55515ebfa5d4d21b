/*
 * Hands out the ViewModelStore of the Lazy owner, computing the owner once and reusing it on later
 * calls.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProviderAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
