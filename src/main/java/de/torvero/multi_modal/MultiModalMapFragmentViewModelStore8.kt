/*
 * Returns the ViewModelStore of the lazily resolved owner, so view models live in that owner's
 * store.
 */
package de.torvero.multi_modal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class MultiModalMapFragmentViewModelStore8(
  private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore {
    // The first call resolves the Lazy, and later calls reuse that same owner.
    return ownerDelegate.value.viewModelStore
  }
}
