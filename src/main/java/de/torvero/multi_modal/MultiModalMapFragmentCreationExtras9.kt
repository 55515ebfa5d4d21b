package de.torvero.multi_modal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class MultiModalMapFragmentCreationExtras9(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> CreationExtras {
  /**
   * The owner lazy is read only when extrasProducer is null. Owners without default extras get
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
