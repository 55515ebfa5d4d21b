/*
 * Supplies the ViewModel factory on demand. Each call resolves the owner from the Lazy and uses
 * that owner's default factory when it offers one, and otherwise falls back to the fragment's own
 * default factory.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                null
        }
            ?: fragment.defaultViewModelProviderFactory
    }

}
