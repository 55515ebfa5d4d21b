/*
 * Shows the zones tutorial screen from the voi_zones_fragment layout and sets up its toolbar with
 * a title, a back icon with a content description, and a navigation click that calls dismiss().
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.VoiZonesFragmentBinding

@AndroidEntryPoint
class VoiZonesFragment: Hilt_VoiZonesFragment<VoiZonesFragmentBinding>(
    R.layout.voi_zones_fragment
) {

    /**
     * Binds the view inflated from the layout passed to the constructor, so it can only be used
     * once that view exists, as in onViewCreated.
     */
    override val binding by viewBinding(VoiZonesFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            with(toolbar) {
                setTitle(R.string.voi_tutorial_zones)
                setNavigationIcon(R.drawable.ic_modal_back)
                setNavigationContentDescription(getString(R.string.cd_back))
                setNavigationOnClickListener { dismiss() }
            }
        }
    }

}
