/*
 * Lets the user pause a nextbike rental whose ID is passed in the fragment arguments. The confirm
 * button hands that ID to ParkBikeViewModel.pause, and the fragment reacts to three view-model
 * streams: a paused signal dismisses the screen, an error shows a dialog kept in alertDialog, and
 * state toggles the loading indicator. That dialog is dismissed and cleared when the view is
 * destroyed. Create the fragment through newInstance so the arguments bundle exists, because
 * requireArguments throws when it is missing.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ParkBikeFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.ParkBikeUiState
import de.syrozo.nuernbergmobil.nextbike.view.model.ParkBikeViewModel

/**
 * Fragment for parking (pausing) a nextbike rental.
 */
@AndroidEntryPoint
class ParkBikeFragment : Hilt_ParkBikeFragment<ParkBikeFragmentBinding>(R.layout.park_bike_fragment) {

    override val binding by viewBinding(ParkBikeFragmentBinding::bind)

    private val viewModel: ParkBikeViewModel by viewModels()
    private var alertDialog: Dialog? = null

    companion object {
        private const val RENTAL_ID = "rentalId"

        fun newInstance(rentalID: String): ParkBikeFragment {
            return ParkBikeFragment().apply {
                arguments = bundleOf(RENTAL_ID to rentalID)
            }
        }
    }

    /**
     * Falls back to an empty string when the key is absent, so pause receives an empty ID instead
     * of null.
     */
    private fun getRentalID(): String = requireArguments().getString(RENTAL_ID, "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.run {
            setTitle(R.string.nextbike_park)
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationContentDescription(getString(R.string.cd_close))
            setNavigationOnClickListener {
                dismiss()
            }
        }
        confirm.setOnClickListener {
            viewModel.pause(getRentalID())
        }
        safeLaunchInFragment(viewModel.paused()) {
            dismiss()
        }
        safeLaunchInFragment(viewModel.error()) {
            alertDialog = view.showError(it)
        }
        safeLaunchInFragment(viewModel.state, ::renderUiState)
    }

    override fun onDestroyView() {
        // Dismissing here keeps an error dialog from outliving the view it was shown from.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    private fun renderUiState(uiState: ParkBikeUiState): ParkBikeUiState {
        binding.loading.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
        return uiState
    }
}
