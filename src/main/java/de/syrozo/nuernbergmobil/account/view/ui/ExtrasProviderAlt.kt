/*
 * Yields CreationExtras when invoked, preferring the given producer when it is present. Otherwise
 * it resolves the Lazy owner and takes its default extras, falling back to CreationExtras.Empty
 * for owners without a default factory.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProviderAlt(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }

}
