/*
 * Builds a lambda returning the view-model store of the lazily resolved owner on each call.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
private inline fun OwnerStoreSource(ownerDelegate: Lazy<ViewModelStoreOwner>) = {
    ownerDelegate.value.viewModelStore
}
