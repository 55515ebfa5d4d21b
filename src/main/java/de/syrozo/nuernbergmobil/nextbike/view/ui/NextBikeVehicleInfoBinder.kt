/*
 * Turns the generated binding's bind call into a function object.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.view.View
import de.syrozo.nuernbergmobil.databinding.NextBikeVehicleInfoFragmentBinding

/**
 * Each call binds the given view to a new NextBikeVehicleInfoFragmentBinding.
 */
private object NextBikeVehicleInfoBinder : (View) -> NextBikeVehicleInfoFragmentBinding {
    override fun invoke(view: View) = NextBikeVehicleInfoFragmentBinding.bind(view)
}
