/*
 * Casts whatever the producer returns to ViewModelStoreOwner. A result of another type throws
 * ClassCastException, and null throws NullPointerException.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
