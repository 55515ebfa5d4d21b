/*
 * Wraps a ViewModelStoreOwner producer and calls it again on each invoke without caching the
 * result.
 */
package de.torvero.vag.main

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner?> {

    override fun invoke() = ownerProducer()
}
