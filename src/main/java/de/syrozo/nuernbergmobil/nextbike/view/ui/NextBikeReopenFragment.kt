/*
 * Presents a screen that asks for the lock of the rental whose id arrives in the fragment
 * arguments to be reopened. Tapping the button hands that id to the view model, and the fragment
 * collects the view model's state stream to show or hide the loading indicator and to surface
 * errors in a dialog. Dismissing the fragment asks the view model to reload aggregations.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.data.State
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.NextBikeReopenFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeReopenViewModel

@AndroidEntryPoint
class NextBikeReopenFragment :
    Hilt_NextBikeReopenFragment<NextBikeReopenFragmentBinding>(R.layout.next_bike_reopen_fragment) {

    companion object {

        const val RENTAL_ID = "rentalID"

        /**
         * @param rentalID the id of the rental to reopen
         * @return new instance of NextBikeReopenFragment
         */
        fun newInstance(rentalID: String) = NextBikeReopenFragment().apply {
            arguments = bundleOf(RENTAL_ID to rentalID)
        }
    }

    override val binding: NextBikeReopenFragmentBinding by viewBinding(NextBikeReopenFragmentBinding::bind)

    private val viewModel: NextBikeReopenViewModel by viewModels()

    private var errorDialog: Dialog? = null

    /**
     * A missing argument yields an empty string, which is passed to reOpenBike unchanged.
     */
    private val rentalID: String
        get() = requireArguments().getString(RENTAL_ID, "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.run {
            setTitle(R.string.nextbike_open_lock_again)
            setNavigationIcon(R.drawable.ic_modal_close)
            setNavigationContentDescription(getString(R.string.cd_close))
            setNavigationOnClickListener { dismiss() }
        }
        bikeProblemStaysText.setOnClickListener {
            // The help screen is shown through the parent fragment manager rather than this
            // fragment's child manager.
            parentFragmentManager.show(BikeHelpFragment())
        }
        reopenBikeButton.setOnClickListener {
            viewModel.reOpenBike(rentalID)
        }
        safeLaunchInFragment(viewModel.state()) { state ->
            when (state) {
                is State.Error -> {
                    loading.hide()
                    // Any previous error dialog is dismissed first so repeated errors replace one
                    // another instead of stacking; the kept reference lets onDestroyView close the
                    // latest one.
                    errorDialog?.dismiss()
                    errorDialog = view.showError(state.error)
                }
                is State.Idle -> loading.hide()
                is State.Loading -> loading.show()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.reloadAggregations()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Closes a still-open error dialog so it does not outlive this fragment's view.
        errorDialog?.dismiss()
        super.onDestroyView()
    }
}
