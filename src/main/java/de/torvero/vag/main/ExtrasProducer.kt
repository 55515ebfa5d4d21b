/*
 * Supplies CreationExtras for a ViewModel lookup: an explicit producer wins, then the owner's
 * default extras when it provides defaults, else CreationExtras.Empty.
 */
package de.torvero.vag.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is read only when no explicit producer is given.
        return extrasProducer?.invoke() ?:(ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
