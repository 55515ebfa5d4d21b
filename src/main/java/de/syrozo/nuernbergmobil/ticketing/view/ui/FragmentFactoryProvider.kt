/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.let { owner ->
            return owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
        // Reached when the owner is only a ViewModelStoreOwner; reading ownerDelegate.value above
        // has already resolved the Lazy.
        return fragment.defaultViewModelProviderFactory
    }
}
