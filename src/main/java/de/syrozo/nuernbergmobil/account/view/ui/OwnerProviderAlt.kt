/*
 * Forwards each invoke straight to the given owner producer, so a fresh call happens every time.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProviderAlt(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
