/*
 * Adapts a ViewModelStoreOwner producer to Function0, calling the producer anew on every invoke
 * with no caching.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
