/*
 * Hosts the view built by PdkDetailsScreen for the parking space ID read from this fragment's
 * arguments.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.syrozo.nuernbergmobil.disruption.view.ui.screens.PdkDetailsScreen

class PdkDetailsFragment : Fragment() {

    /**
     * Throws if the fragment has no arguments bundle. If the key is absent, -1 is passed on.
     */
    private fun getParkingSpaceId() = requireArguments().getInt(PARKING_SPACE_ID, -1)

    companion object {
        // Argument key under which the creator must store the int ID.
        const val PARKING_SPACE_ID = "PARKING_SPACE_ID"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = PdkDetailsScreen(getParkingSpaceId())
}
