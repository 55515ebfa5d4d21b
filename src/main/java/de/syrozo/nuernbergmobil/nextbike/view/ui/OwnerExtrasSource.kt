/*
 * Builds a lambda that resolves creation extras from the caller's producer first, then the owner's
 * defaults, and finally CreationExtras.Empty.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The owner delegate is read only after the producer yields nothing, which is the point where it
 * gets initialized.
 */
@Suppress("FunctionName")
private inline fun OwnerExtrasSource(
    noinline extrasProducer: (() -> CreationExtras?)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
) = {
    extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
}
