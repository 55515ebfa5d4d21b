/*
 * Builds a lambda that picks creation extras in order: the caller's producer, then the owner's
 * default extras, then empty extras.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The lazy owner is resolved only when the producer is missing or returns null, and an owner
 * without default-factory support falls through to Empty.
 */
@Suppress("FunctionName")
private inline fun OwnerExtrasProducer(
    noinline extrasProducer: (() -> CreationExtras?)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
) = {
    extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
}
