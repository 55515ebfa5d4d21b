/*
 * Chooses the ViewModelProvider.Factory. It takes the lazily resolved owner's default factory when
 * that owner implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own
 * default factory. Reading the owner resolves the Lazy on the first call.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return owner.takeIf { it is HasDefaultViewModelProviderFactory }?.let {
            (it as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
