/*
 * Adapts a supplied lambda to this producer type, forwarding each invoke to it unchanged.
 */
package de.torvero.vag.main

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer()
}
