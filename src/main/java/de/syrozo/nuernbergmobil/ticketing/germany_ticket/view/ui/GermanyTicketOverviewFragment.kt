/*
 * Collects what the user chose on the earlier wizard steps, shows it with the price, and runs the
 * purchase. onViewCreated first wires the toolbar and the edit links. It then starts one collector
 * per step flow, each handing new values to a setter of GermanyTicketOverviewViewModel, whose
 * OverviewUiState renderUiState draws. After buy(), downloadedTickets() ends the flow: an
 * available ticket opens through its intent and the user leaves the wizard. The step view models
 * live as long as the navigation graph, so entries survive a trip back to a step and return here.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.rendavia.ticketmanager.TicketItem
import de.torvero.common.error.ui.showError
import de.torvero.common.ticketing.delegate.TicketingDelegate
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPrice
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.GermanyTicketOverviewFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.GermanyTicketOverviewViewModel
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.IbanViewModel
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.LegalGuardianViewModel
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.OverviewUiState
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.TicketConfigViewModel
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.maskIban
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

/**
 * The last step of the Deutschlandticket wizard: it gathers what the earlier steps chose (their
 * view models share the germany_ticket_navigation graph), shows the price and buys the ticket.
 */
@AndroidEntryPoint
class GermanyTicketOverviewFragment :
    Hilt_GermanyTicketOverviewFragment<GermanyTicketOverviewFragmentBinding>(R.layout.germany_ticket_overview_fragment) {

    override val binding: GermanyTicketOverviewFragmentBinding by viewBinding(GermanyTicketOverviewFragmentBinding::bind)

    /**
     * Empty when the app binds no TicketingDelegate; the download handler then falls back to the
     * graph's dashboard action.
     */
    @Inject
    lateinit var ticketingDelegate: Optional<TicketingDelegate>

    /**
     * Scoped to the germany_ticket_navigation back-stack entry, so this and the three view models
     * below are the same instances the other wizard screens use; first access needs that graph on
     * the back stack.
     */
    private val viewModel: GermanyTicketOverviewViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)
    private val ticketConfigViewModel: TicketConfigViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)
    private val ibanViewModel: IbanViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)
    private val legalGuardianViewModel: LegalGuardianViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The nav controller lookup may return null; the toolbar is then left without up
            // navigation.
            findNavController()?.let { toolbar.setupWithNavController(it) }

            editTicketType.setOnClickListener {
                findNavController()?.navigate(GermanyTicketOverviewFragmentDirections.showConfigFragment())
            }
            // Owner details are edited on the same config screen as the ticket type.
            editUserInformation.setOnClickListener {
                findNavController()?.navigate(GermanyTicketOverviewFragmentDirections.showConfigFragment())
            }
            editIban.setOnClickListener {
                findNavController()?.navigate(GermanyTicketOverviewFragmentDirections.showIbanFragment())
            }
            editLegalGuardian.setOnClickListener {
                findNavController()?.navigate(GermanyTicketOverviewFragmentDirections.showLegalGuardianFragment())
            }
            // Only reachable while renderUiState has enabled the button, that is with a price and
            // nothing loading.
            buyButton.setOnClickListener { viewModel.buy() }
        }

        // Each collector forwards the latest value from a step view model, so a change made after
        // going back to a step reaches the overview when its flow emits.
        safeLaunchInFragment(ticketConfigViewModel.userInformation()) { viewModel.setOwner(it) }
        safeLaunchInFragment(ticketConfigViewModel.validityDate()) { viewModel.setValidityDate(it) }
        safeLaunchInFragment(ticketConfigViewModel.getHasLegalGuardian()) { viewModel.setHasLegalGuardian(it) }
        safeLaunchInFragment(ibanViewModel.paymentInfo()) { viewModel.setPaymentInfo(it) }
        safeLaunchInFragment(legalGuardianViewModel.legalGuardian()) { viewModel.setLegalGuardian(it) }
        safeLaunchInFragment(viewModel.userImageState()) { viewModel.setUserImage(it) }

        safeLaunchInFragment(viewModel.state) { renderUiState(it) }
        safeLaunchInFragment(viewModel.error()) { view.showError(it) }
        safeLaunchInFragment(viewModel.downloadedTickets()) { tickets ->
            // An available ticket opens in the wallet; the tickets tab then lists it. The app's delegate leaves the
            // wizard for My tickets itself; only without one does the graph's action go to the dashboard.
            tickets.firstOrNull { it is TicketItem.Available }?.let {
                // Only the first Available ticket opens; other downloaded tickets are not opened
                // here.
                startActivity(viewModel.ticketIntent(it.ticketKey))
            }
            ticketingDelegate.getOrNull()?.showMyTickets()
                ?: findNavController()?.navigate(GermanyTicketOverviewFragmentDirections.showTicketDashboardFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar is set again after returning from another screen
        // or from the ticket intent.
        requireActivity().makeTransparentStatusBar(false)
    }

    private fun renderUiState(uiState: OverviewUiState) = binding.apply {
        // Any one of the three loads shows the spinner and, below, disables buying.
        val isLoading = uiState.isPriceCalculationLoading || uiState.isPurchaseLoading || uiState.isDownloadLoading
        loading.isVisible = isLoading
        // A null price shows empty text until the calculation delivers cents.
        germanyTicketPrice.text = uiState.priceInCents?.formatPrice() ?: ""
        owner.text = uiState.ownerName
        validityDate.text = uiState.validFrom
        ibanText.text = uiState.paymentInfo?.iban?.maskIban() ?: ""
        legalGuardian.text = uiState.legalGuardianName ?: ""
        legalGuardianGroup.isVisible = uiState.hasLegalGuardian
        // For example priceInCents 4900 with no load running enables the button; a null price or a
        // running purchase disables it.
        buyButton.isEnabled = !isLoading && uiState.priceInCents != null
        // Logged-out or under-age users are sent back to the ticket info screen.
        if (uiState.isLoggedIn == false || uiState.isUnderAge == true) {
            // A null flag does not redirect; only isLoggedIn false or isUnderAge true does.
            findNavController()?.navigate(GermanyTicketOverviewFragmentDirections.showGermanyTicketInfo())
        }
    }
}
