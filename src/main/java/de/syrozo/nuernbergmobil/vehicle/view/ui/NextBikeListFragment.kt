/*
 * Shows the next-bike list screen through the content lambda handed to the
 * Hilt_NextBikeListFragment constructor. Once the view is created, it starts a coroutine on the
 * main dispatcher, bound to the view lifecycle. That coroutine passes
 * vehiceDelegate.vehicleNavigationAction a callback that dismisses this fragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.syrozo.nuernbergmobil.vehicle.view.ui.screens.nextBikeListScreen
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NextBikeListFragment : Hilt_NextBikeListFragment({ fragment ->
    fragment.nextBikeListScreen()
}) {
    @Inject
    lateinit var vehiceDelegate: VehicleDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            vehiceDelegate.vehicleNavigationAction {
                dismiss()
            }
        }
    }
}
