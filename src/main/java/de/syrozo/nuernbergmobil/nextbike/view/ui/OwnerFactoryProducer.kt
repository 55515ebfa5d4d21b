/*
 * Builds a lambda that picks the view-model factory: the owner's default factory if it provides
 * one, otherwise the fragment's.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading ownerDelegate.value initializes the lazy owner on the first invocation.
 */
@Suppress("FunctionName")
private inline fun OwnerFactoryProducer(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
) = {
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
