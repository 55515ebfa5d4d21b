/*
 * Shows a tutorial screen with a close button and three entries that each open another sheet: the
 * catalog, the zones, or help. The sheets are shown on the parent fragment manager, so they sit
 * beside this fragment rather than inside it.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.VoiTutorialFragmentBinding

/**
 * Fragment to display Voi Vehicle Tutorial.
 */
@AndroidEntryPoint
class VoiTutorialFragment :
    Hilt_VoiTutorialFragment<VoiTutorialFragmentBinding>(R.layout.voi_tutorial_fragment) {

    override val binding by viewBinding(VoiTutorialFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setTitle(R.string.how_vehicle_works)
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationContentDescription(getString(R.string.cd_close))
            setNavigationOnClickListener { dismiss() }
        }

        binding.voiManual.setOnClickListener { parentFragmentManager.show(VoiCatalogFragment()) }

        binding.voiZones.setOnClickListener { parentFragmentManager.show(VoiZonesFragment()) }

        // The help sheet can close this tutorial by looking it up by tag when it starts in-app
        // messaging.
        binding.voiContactSupport.setOnClickListener { parentFragmentManager.show(VoiHelpFragment()) }
    }
}
