/*
 * Singleton function binding an inflated view to PurchaseFragmentBinding through its generated
 * bind method.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.view.View
import de.syrozo.nuernbergmobil.databinding.PurchaseFragmentBinding

private object PurchaseFragmentBinder : (View) -> PurchaseFragmentBinding {
    override fun invoke(view: View) = PurchaseFragmentBinding.bind(view)
}
