/*
 * Shows a cargo bike onboarding screen with a toolbar, a description rendered through setHtml and
 * a confirm button. Both the toolbar's close icon and the button dismiss the screen. Only the
 * button checks the checkbox and, when it is ticked, asks the view model to stop showing the
 * screen, so closing through the toolbar never stores that choice.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.CargoBikeOnboardingFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.CargoOnboardingViewModel
import androidx.fragment.app.viewModels

@AndroidEntryPoint
class CargoBikeOnboardingFragment :
    Hilt_CargoBikeOnboardingFragment<CargoBikeOnboardingFragmentBinding>(R.layout.cargo_bike_onboarding_fragment) {

    override val binding by viewBinding(CargoBikeOnboardingFragmentBinding::bind)

    private val viewModel: CargoOnboardingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.apply {
            setTitle(R.string.how_vehicle_works)
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationContentDescription(getString(R.string.cd_close))
            setNavigationOnClickListener { dismiss() }
        }

        descriptionTV.setHtml(getString(R.string.cargobike_onboarding_descripiotn))

        next.setOnClickListener {
            // If the box is left unticked, nothing is stored and the screen may appear again next
            // time.
            if(checkDoNotShowAgain.isChecked){
                viewModel.setNeverShowAgain()
            }
            dismiss()
        }
    }
}
