/*
 * Shows the Germany ticket subscription history as a Compose screen inside a fragment, using
 * SharedComposeTheme and the view model's uiState. User actions come back through the contract
 * object: back goes to handleOnBackPress and retry repeats the subscription search on the view
 * model.
 */
package de.lorrerel.abo.feature.germanyticket.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import de.lorrerel.abo.databinding.AboGermanyTicketFragmentEmptyBinding
import de.lorrerel.abo.di.AboKoinComponent
import de.lorrerel.abo.feature.germanyticket.ui.history.compose.GermanyTicketHistoryScreenContract
import de.lorrerel.abo.feature.germanyticket.ui.history.compose.GermanyTicketHistoryScreen
import de.lorrerel.abo.feature.germanyticket.ui.history.viewmodel.GermanyTicketHistoryViewModel
import de.lorrerel.shared.compose.theme.SharedComposeTheme
import de.lorrerel.shared.ui.ViewBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GermanyTicketHistoryFragment :
    ViewBindingFragment<AboGermanyTicketFragmentEmptyBinding>(),
    AboKoinComponent {

    /**
     * Resolved lazily through Koin on first access, so the view model exists only once the
     * composition or a retry reads it.
     */
    private val viewModel by viewModel<GermanyTicketHistoryViewModel>()

    private val contract = object : GermanyTicketHistoryScreenContract {
        override fun onBackPressed() {
            handleOnBackPress()
        }

        override fun onRetryClicked() {
            viewModel.searchForGermanyTicketSubscriptions()
        }
    }

    /**
     * The onCreateView override below returns a ComposeView directly instead of this binding's
     * root.
     */
    override fun bindView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AboGermanyTicketFragmentEmptyBinding =
        AboGermanyTicketFragmentEmptyBinding.inflate(inflater, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the fragment view's lifecycle rather than the
            // fragment's, so it is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                SharedComposeTheme {
                    GermanyTicketHistoryScreen(viewModel.uiState, contract)
                }
            }
        }
    }

    /**
     * navigateUp returns false when the navigation stack has nothing to pop.
     */
    override fun doOnBackPress(): Boolean = findNavController().navigateUp()
}
