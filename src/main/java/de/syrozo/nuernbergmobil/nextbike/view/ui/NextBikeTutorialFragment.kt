/*
 * Shows a tutorial screen that closes from its toolbar, opens the zones and help screens from two
 * entries through the parent fragment manager, and also closes itself whenever the view model's
 * dismissDialog emits.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.NextBikeTutorialFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeTutorialViewModel

@AndroidEntryPoint
class NextBikeTutorialFragment :
    Hilt_NextBikeTutorialFragment<NextBikeTutorialFragmentBinding>(R.layout.next_bike_tutorial_fragment) {

    private val viewModel by viewModels<NextBikeTutorialViewModel>()
    override val binding by viewBinding(NextBikeTutorialFragmentBinding::bind)

    /**
     * Runs inside with(binding) so toolbar, nextBikeZones and nextBikeHelp resolve as binding
     * members, and calls super before any listener is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setTitle(R.string.how_vehicle_works)
        toolbar.setNavigationIcon(R.drawable.ic_modal_close)
        toolbar.navigationContentDescription = getString(R.string.cd_close)
        toolbar.setNavigationOnClickListener { dismiss() }

        nextBikeZones.setOnClickListener {
            // Shown through parentFragmentManager rather than childFragmentManager, so the new
            // screen is not nested inside this one.
            parentFragmentManager.show(NextBikeZonesFragment())
        }

        nextBikeHelp.setOnClickListener {
            parentFragmentManager.show(BikeHelpFragment())
        }

        // Each emission of dismissDialog closes this screen the same way as the toolbar's close
        // button.
        safeLaunchInFragment(viewModel.dismissDialog) {
            dismiss()
        }
    }
}
