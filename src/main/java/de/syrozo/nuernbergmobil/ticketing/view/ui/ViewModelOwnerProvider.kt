/*
 * Calls the producer on each invoke and casts its result to ViewModelStoreOwner; a null or
 * non-owner result throws.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
