/*
 * Picks the ViewModelProvider.Factory for view models: the lazily resolved owner's default factory
 * if it offers one, and the fragment's own default factory otherwise.
 */
package de.torvero.multi_modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class MultiModalMapFragmentViewModelFactory5(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  public override fun invoke(): ViewModelProvider.Factory {
   // Reading value resolves the lazy owner, and an owner without
   // HasDefaultViewModelProviderFactory makes the cast null.
   return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
   ?.defaultViewModelProviderFactory
   ?:
     thisViewModels.defaultViewModelProviderFactory
  }
}
