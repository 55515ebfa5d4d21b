/*
 * Returns a lambda that calls the crossinline owner producer each time it runs.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
private inline fun StoreOwnerSource(crossinline ownerProducer: () -> ViewModelStoreOwner) = {
    ownerProducer()
}
