/*
 * Shows a help screen for bike rental: a toolbar whose back icon calls dismiss(), two text blocks
 * rendered from HTML string resources, a button that opens the phone dialer, and a button that
 * opens the problem report screen. Pressing the report button first sets the view model's report
 * rental to null, then shows ReportProblemFragment through the parent fragment manager. The
 * fragment also passes viewModel.dismissDialog to safeLaunchInFragment with dismiss() as the
 * handler.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.BikeHelpFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.RentalHelpViewModel

@AndroidEntryPoint
class BikeHelpFragment : Hilt_BikeHelpFragment<BikeHelpFragmentBinding>(R.layout.bike_help_fragment) {

    private val viewModel by viewModels<RentalHelpViewModel>()

    override val binding by viewBinding(BikeHelpFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.setTitle(R.string.bike_help_title)
            toolbar.setNavigationIcon(R.drawable.ic_modal_back)
            toolbar.setNavigationContentDescription(getString(R.string.cd_back))
            toolbar.setNavigationOnClickListener {
                dismiss()
            }

            introText.setHtml(getString(R.string.bike_help_intro))
            phoneText.setHtml(getString(R.string.bike_help_phone))
            phoneButton.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user, so no call permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+495550123456", null)))
            }
            problemButton.setOnClickListener {
                // Sets the report rental to null before ReportProblemFragment is created and
                // shown.
                viewModel.changeReportRental(null)
                parentFragmentManager.show(ReportProblemFragment.newInstance(true))
            }

            safeLaunchInFragment(viewModel.dismissDialog) {
                dismiss()
            }
        }
    }
}
