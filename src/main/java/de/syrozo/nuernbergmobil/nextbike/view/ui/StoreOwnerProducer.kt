/*
 * Wraps an owner producer in a new lambda; crossinline lets it be called inside that lambda body.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
private inline fun StoreOwnerProducer(crossinline ownerProducer: () -> ViewModelStoreOwner) = {
    ownerProducer()
}
