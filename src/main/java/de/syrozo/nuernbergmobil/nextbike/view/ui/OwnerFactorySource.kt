/*
 * Builds a lambda that prefers the owner's default view-model factory and falls back to the
 * fragment's own default factory.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner is resolved lazily, when the lambda first runs.
 */
@Suppress("FunctionName")
private inline fun OwnerFactorySource(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
) = {
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
