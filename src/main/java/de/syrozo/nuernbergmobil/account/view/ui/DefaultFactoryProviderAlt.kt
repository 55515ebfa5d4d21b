/*
 * Returns a ViewModel factory when invoked. The owner is taken from the Lazy, and its default
 * factory is used if it implements HasDefaultViewModelProviderFactory, otherwise the fragment's
 * default factory is used.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProviderAlt(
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
