/*
 * Shows the Compose termination screen inside a fragment. The subscription from the navigation
 * arguments goes to the view model's onViewCreated. The screen reads uiState and
 * terminationDateValues and sends the chosen date, the reason and the confirm click back to the
 * view model. One-off results come back through eventSharedFlow as a toast or as navigation to the
 * confirmation screen.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.lorrerel.abo.databinding.AboGermanyTicketFragmentEmptyBinding
import de.lorrerel.abo.di.AboKoinComponent
import de.lorrerel.abo.feature.germanyticket.ui.termination.compose.GermanyTicketSubscriptionTerminationScreen
import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.lorrerel.shared.utils.extensions.showToast
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * Termination of a Deutschlandticket subscription: the user picks one of the offered dates and
 * optionally a reason, then confirms. A successful termination leads to the confirmation screen.
 */
class GermanyTicketSubscriptionTerminationFragment :
    ViewBindingFragment<AboGermanyTicketFragmentEmptyBinding>(), AboKoinComponent {

    /**
     * Koin's stateViewModel supplies a SavedStateHandle to the view model.
     */
    private val viewModel: GermanyTicketSubscriptionTerminationViewModel by stateViewModel()
    private val args: GermanyTicketSubscriptionTerminationFragmentArgs by navArgs()

    /**
     * onCreateView below builds its own ComposeView and does not call super.
     */
    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): AboGermanyTicketFragmentEmptyBinding =
        AboGermanyTicketFragmentEmptyBinding.inflate(inflater, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached, so the composition lives exactly as long as the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SharedComposeTheme {
                    // Error retry repeats the initial onViewCreated call with the same
                    // subscription, so a failed first load can be run again without leaving the
                    // screen.
                    GermanyTicketSubscriptionTerminationScreen(
                        uiStateFlow = viewModel.uiState,
                        onBackButtonClicked = { handleOnBackPress() },
                        terminationDateValues = viewModel.terminationDateValues,
                        onTerminationDateSelected = viewModel::onTerminationDateSelected,
                        doOnErrorRetry = { viewModel.onViewCreated(args.germanyTicketSubscriptionData) },
                        onTerminationReasonSelected = viewModel::onTerminationReasonSelected,
                        onTerminationClicked = viewModel::onTerminationButtonClicked
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This also runs each time the view is recreated, for example on returning from the back
        // stack.
        viewModel.onViewCreated(args.germanyTicketSubscriptionData)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED, so no toast or navigation runs while the screen is
            // in the background. Whether an event sent during that time reaches the screen later
            // depends on how eventSharedFlow buffers or replays.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventSharedFlow.collect { event ->
                    event.toastMessage?.let { requireContext().showToast(it, 1) }
                    // One event may carry both a toast and a navigation target; the toast is shown
                    // first, then navigateSafe moves on with the terminated subscription as the
                    // argument.
                    event.navigateToConfirmationScreenWith?.let { terminatedSubscription ->
                        navigateSafe(
                            GermanyTicketSubscriptionTerminationFragmentDirections
                                .actionNavigateToConfirmationScreen(terminatedSubscription)
                        )
                    }
                }
            }
        }
    }

    /**
     * Leaves by popping this screen off the navigation back stack. The result tells whether
     * anything was popped.
     */
    override fun doOnBackPress(): Boolean = findNavController().popBackStack()
}
