/*
 * Hands each call on to the wrapped owner producer and returns its result, keeping no copy here.
 */
package de.torvero.multi_modal

import androidx.lifecycle.ViewModelStoreOwner

public class MultiModalMapFragmentOwnerProducer2(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
  public override fun invoke(): ViewModelStoreOwner {
   return ownerProducer.invoke()
  }
}
