package de.torvero.multi_modal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class MultiModalMapFragmentCreationExtras4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> CreationExtras {
  /**
   * The owner is resolved only when no producer is given. The result is never null, ending at
   * CreationExtras.Empty.
   */
  public override fun invoke(): CreationExtras {
    // Falls back to the owner's defaults when no producer is set or it yields nothing
    return extrasProducer?.invoke()
      ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
  }
}
