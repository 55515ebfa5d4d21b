/*
 * Picks the view model factory for a fragment-scoped lookup: the lazily resolved owner's default
 * factory when the owner offers one, else the fragment's own default factory.
 */
package de.torvero.vag.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory?> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner here, when the factory is requested, not when this
        // producer is constructed.
        val owner = ownerDelegate.value

        // Prefer the owner's own default factory, falling back to the fragment's
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
