/*
 * Displays an information screen about nextbike parking zones. Once the view exists, it sets the
 * toolbar title and a back icon whose click dismisses the screen, then fills the no-parking
 * description from a string resource.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.NextBikeZonesFragmentBinding

/**
 * Shows information about the nextbike parking zones.
 */
@AndroidEntryPoint
class NextBikeZonesFragment : Hilt_NextBikeZonesFragment<NextBikeZonesFragmentBinding>(R.layout.next_bike_zones_fragment) {

    override val binding by viewBinding(NextBikeZonesFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.run {
            setTitle(R.string.next_bike_zones_title)
            setNavigationIcon(R.drawable.ic_modal_back)
            setNavigationContentDescription(getString(R.string.cd_back))
            setNavigationOnClickListener {
                dismiss()
            }
        }

        // The description resource goes through setHtml rather than plain text, so any markup in
        // it is left to that helper.
        noParkingDesc.setHtml(getString(R.string.next_bike_no_parking_desc))
    }
}
