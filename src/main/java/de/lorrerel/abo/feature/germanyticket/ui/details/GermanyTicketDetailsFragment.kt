/*
 * Hosts a Compose details screen for a Germany ticket subscription, feeding it the view model's UI
 * state and routing its callbacks to back navigation, a data-change dialog and navigation to
 * termination. Subscription data starts out as a navigation argument. A newer copy can arrive as a
 * fragment result from another screen. That copy is pushed into the view model, kept in
 * reloadedSubscriptionData and saved across recreation, so termination receives the latest data.
 * The view model gets the arguments in onViewCreated, after onCreateView has set up the
 * composable.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.lorrerel.abo.R
import de.lorrerel.abo.core.utils.AboConstants
import de.lorrerel.abo.databinding.AboGermanyTicketFragmentEmptyBinding
import de.lorrerel.abo.di.AboKoinComponent
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.ui.details.compose.GermanyTicketDetailsScreen
import de.lorrerel.abo.feature.germanyticket.ui.details.viewmodel.GermanyTicketDetailsViewModel
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.DialogNegativeData
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.lorrerel.shared.utils.extensions.showDialog
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class GermanyTicketDetailsFragment : ViewBindingFragment<AboGermanyTicketFragmentEmptyBinding>(), AboKoinComponent {

    private val viewModel: GermanyTicketDetailsViewModel by stateViewModel()
    private val args: GermanyTicketDetailsFragmentArgs by navArgs()
    /**
     * Newer subscription data than the navigation argument. It stays null until a fragment result
     * arrives or saved state restores it, and while null the argument is used instead.
     */
    private var reloadedSubscriptionData: GermanyTicketSubscriptionData? = null

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): AboGermanyTicketFragmentEmptyBinding =
        AboGermanyTicketFragmentEmptyBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the copy written in onSaveInstanceState, so a recreated fragment still passes
        // the reloaded data to termination rather than the outdated argument.
        reloadedSubscriptionData = savedInstanceState?.getParcelable(AboConstants.DT_ABO_RELOAD_DATA)

        // Reloaded subscription data delivered back from another screen
        setFragmentResultListener(AboConstants.DT_ABO_REQUEST_KEY) { _, bundle ->
            val result: GermanyTicketSubscriptionData? = bundle.getParcelable(AboConstants.DT_ABO_RELOAD_DATA)
            // A result bundle without the parcelable is ignored, which keeps any earlier reloaded
            // data in place.
            result?.let { resultNonNull ->
                reloadedSubscriptionData = resultNonNull
                viewModel.updateSubscriptionData(resultNonNull, args.germanyTicketCustomer)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SharedComposeTheme {
                    GermanyTicketDetailsScreen(
                        uiStateFlow = viewModel.uiState,
                        onBackButtonClicked = { handleOnBackPress() },
                        onChangeDataClicked = { showDataChangeDialog(it) },
                        onSubscriptionTerminationButtonClicked = {
                            navigateSafe(
                                GermanyTicketDetailsFragmentDirections.actionNavigateToTermination(
                                    reloadedSubscriptionData ?: args.germanyTicketSubscriptionData
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, and each time it hands the view model the navigation
        // arguments, not the reloaded copy.
        viewModel.onViewCreated(
            args.germanyTicketSubscriptionData,
            args.germanyTicketCustomer
        )
    }

    /**
     * The positive button asks the view model to open the messenger service channel. Cancel and
     * dismiss only close the dialog.
     */
    private fun showDataChangeDialog(dialogText: String) {
        requireContext().showDialog(
            message = dialogText,
            title = R.string.abo_germany_ticket_card_holder_data_change_information_title,
            positiveClickListener = { _, _ ->
                viewModel.navigateToMessengerServiceChannel()
            },
            dismissListener = { dialogInterface ->
                dialogInterface?.dismiss()
            },
            positiveButtonTextStringRes = R.string.abo_germany_ticket_dialog_to_kundendialog,
            dialogNegativeData = DialogNegativeData(
                R.string.abo_germany_ticket_dialog_cancel,
                { dialogInterface, _ -> dialogInterface?.dismiss() }
            )
        )
    }

    /**
     * Returns the result of popBackStack, which is false when there was nothing to pop.
     */
    override fun doOnBackPress(): Boolean = findNavController().popBackStack()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the data only when it is non-null, so the restore in onCreate yields null
        // otherwise and the fragment falls back to the argument.
        reloadedSubscriptionData?.let { outState.putParcelable(AboConstants.DT_ABO_RELOAD_DATA, it) }
    }

}
