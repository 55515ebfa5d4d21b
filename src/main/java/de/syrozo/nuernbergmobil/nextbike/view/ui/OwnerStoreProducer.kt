/*
 * Builds a lambda that resolves the lazy owner when invoked and returns its view-model store.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
private inline fun OwnerStoreProducer(ownerDelegate: Lazy<ViewModelStoreOwner>) = {
    ownerDelegate.value.viewModelStore
}
