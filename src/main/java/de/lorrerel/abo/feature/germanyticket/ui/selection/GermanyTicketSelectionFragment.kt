/*
 * Hosts the Germany ticket selection screen as Compose content and turns its user actions and view
 * model events into navigation. The screen reads the view model's uiState and reports clicks
 * through the contract object. Both item clicks and view model navigation events open ticket
 * details, passing the customer from the current state or an empty GermanyTicketCustomer when it
 * is null. Retry asks the view model to search again, and back presses navigate up.
 */
package de.lorrerel.abo.feature.germanyticket.ui.selection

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
import de.lorrerel.abo.databinding.AboGermanyTicketFragmentEmptyBinding
import de.lorrerel.abo.di.AboKoinComponent
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomer
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.ui.selection.compose.GermanyTicketSelectionScreen
import de.lorrerel.abo.feature.germanyticket.ui.selection.compose.GermanyTicketSelectionScreenContract
import de.lorrerel.abo.feature.germanyticket.ui.selection.viewmodel.GermanyTicketSelectionViewModel
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.navigateSafe
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GermanyTicketSelectionFragment :
    ViewBindingFragment<AboGermanyTicketFragmentEmptyBinding>(), AboKoinComponent {

    private val viewModel: GermanyTicketSelectionViewModel by viewModel()

    /**
     * Callbacks that GermanyTicketSelectionScreen invokes; each one either navigates or delegates
     * to the view model.
     */
    private val contract = object : GermanyTicketSelectionScreenContract {
        override fun onItemClicked(germanyTicketSubscriptionData: GermanyTicketSubscriptionData) {
            // The customer is read from uiState at click time, so a click before the customer
            // loads passes an empty GermanyTicketCustomer() instead of null.
            navigateSafe(
                GermanyTicketSelectionFragmentDirections.actionNavigateToTicketDetailsWithSlideAnimation(
                    germanyTicketSubscriptionData = germanyTicketSubscriptionData,
                    germanyTicketCustomer = viewModel.uiState.value.customer
                        ?: GermanyTicketCustomer(),
                )
            )
        }

        override fun onHistoryClicked() {
            navigateSafe(GermanyTicketSelectionFragmentDirections.actionNavigateToHistory())
        }

        override fun onBackPressed() {
            // Qualified this is needed because plain this would refer to the anonymous contract
            // object.
            this@GermanyTicketSelectionFragment.handleOnBackPress()
        }

        override fun onRetryClicked() {
            // Results of the new search reach the screen through uiState, not through a return
            // value.
            viewModel.searchForGermanyTicketSubscriptions()
        }
    }

    override fun bindView(
        inflater: LayoutInflater, container: ViewGroup?
    ): AboGermanyTicketFragmentEmptyBinding {
        return AboGermanyTicketFragmentEmptyBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView directly instead of the root of the binding from bindView.
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a view
            // recreated from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SharedComposeTheme {
                    GermanyTicketSelectionScreen(
                        uiStateFlow = viewModel.uiState,
                        contract = contract
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarts when it
            // is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Events from the view model use the action without the slide animation that
                    // item clicks use.
                    viewModel.navigationSharedFlow.collect { germanyTicketSubscriptionData ->
                        navigateSafe(
                            GermanyTicketSelectionFragmentDirections.actionNavigateToTicketDetails(
                                germanyTicketSubscriptionData = germanyTicketSubscriptionData,
                                germanyTicketCustomer = viewModel.uiState.value.customer
                                    ?: GermanyTicketCustomer(),
                            )
                        )
                    }
                }
            }
        }
    }

    override fun doOnBackPress(): Boolean {
        // navigateUp returns false when there is nothing to pop, and that value is passed back as
        // the handled flag.
        return findNavController().navigateUp()
    }
}
