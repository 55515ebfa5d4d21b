/*
 * Shows a dismissible screen that explains how to end a rental. The toolbar close icon and the
 * next button both dismiss it. Before dismissing, the next button asks the view model to stop
 * showing the screen, but only when the do-not-show-again box is ticked.
 */
package de.syrozo.nuernbergmobil.voi.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.EndVoiRentalFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.view.model.EndVoiRentalViewModel

@AndroidEntryPoint
class EndVoiRentalFragment :
    Hilt_EndVoiRentalFragment<EndVoiRentalFragmentBinding>(R.layout.end_voi_rental_fragment) {

    override val binding by viewBinding(EndVoiRentalFragmentBinding::bind)

    private val viewModel: EndVoiRentalViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The base class's onViewCreated is called inside with(binding), so the binding is
            // already read before it runs.
            super.onViewCreated(view, savedInstanceState)
            toolbar.apply {
                setTitle(R.string.voi_end_rental)
                setNavigationIcon(R.drawable.ic_modal_close)
                setNavigationContentDescription(getString(R.string.cd_back))
                setNavigationOnClickListener {
                    dismiss()
                }
            }
            // The description is set through setHtml from a string resource, not plain setText.
            description.setHtml(getString(R.string.voi_end_rental_desc))

            next.setOnClickListener {
                // An unticked box records nothing, and the screen simply closes.
                if (checkDoNotShowAgain.isChecked) {
                    viewModel.setNeverShowAgain()
                }
                // Dismissal follows setNeverShowAgain, so the request is made before the fragment
                // goes away.
                dismiss()
            }
        }
    }
}
