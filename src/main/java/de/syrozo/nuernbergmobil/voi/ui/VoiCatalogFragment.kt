/*
 * Shows a static catalog screen with the steps for scanning a code, using the vehicle and
 * returning it. The toolbar back icon dismisses the screen. It holds no state and no view model,
 * and all of its text comes from string resources.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.VoiCatalogFragmentBinding

@AndroidEntryPoint
class VoiCatalogFragment :
    Hilt_VoiCatalogFragment<VoiCatalogFragmentBinding>(R.layout.voi_catalog_fragment) {

  override val binding by viewBinding(VoiCatalogFragmentBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      toolbar.apply {
        setTitle(R.string.voi_tutorial_catalog)
        // This screen uses a back icon instead of a close icon, but tapping it still just calls
        // dismiss.
        setNavigationIcon(R.drawable.ic_modal_back)
        setNavigationContentDescription(getString(R.string.cd_back))
        setNavigationOnClickListener {
          dismiss()
        }
      }

      // Each of the three step texts is filled the same way, through setHtml with its own string
      // resource.
      scanCodeTV.setHtml(getString(R.string.voi_catalog_scan))
      useInstructionsTV.setHtml(getString(R.string.voi_catalog_use_instructions))
      returnTV.setHtml(getString(R.string.voi_catalog_return))
    }
  }
}
