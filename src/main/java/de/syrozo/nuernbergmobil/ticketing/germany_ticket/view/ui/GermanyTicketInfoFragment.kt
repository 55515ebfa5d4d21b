/*
 * Shows the ticket's info page and routes the user toward buying it: the view model's state stream
 * drives which buttons are visible, and the "next" button reads the current state to pick a
 * dialog, an error or navigation. renderUiState is called for each emitted state, while the click
 * handlers only read `viewModel.state.value` at click time, so they see whatever was last emitted.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showError
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPrice
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.GermanyTicketInfoFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ext.showBlackListedErrorMessage
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.GermanyTicketInfoViewModel
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.InfoUiState
import de.syrozo.nuernbergmobil.ticketing.util.DTPriceConfiguration
import de.syrozo.nuernbergmobil.ticketing.util.toDateFormattedString

@AndroidEntryPoint
class GermanyTicketInfoFragment : Hilt_GermanyTicketInfoFragment<GermanyTicketInfoFragmentBinding>(R.layout.germany_ticket_info_fragment) {
    override val binding by viewBinding(GermanyTicketInfoFragmentBinding::bind)
    private val viewModel: GermanyTicketInfoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setupWithNavController(findNavController())

        point1Text.setHtml(getString(R.string.germany_ticket_info_point1))
        point2Text.setHtml(getString(R.string.germany_ticket_info_point2))
        point3Text.setHtml(getString(R.string.germany_ticket_info_point3))

        completeProfile.setOnClickListener { viewModel.validate() }
        login.setOnClickListener { viewModel.validate() }
        next.setOnClickListener {
            val uiState = viewModel.state.value
            when {
                // A null `isUnderAge` also leads to the under-age dialog, though renderUiState
                // keeps this button disabled while the value is null. The checks run in order: age
                // first, then blacklist, then verification error.
                uiState.isUnderAge != false -> {
                    context?.let {
                        MaterialAlertDialogBuilder(it)
                            .setTitle(getString(R.string.notice))
                            .setMessage(R.string.germany_ticket_under_eighteen_msg)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.germany_ticket_to_buy) { _, _ ->
                                "https://subscriptions.example/order/new.aspx?produkt=16220012_1".openUrl(context)
                            }.show()
                    }
                }
                // Only reached when the user is known to be of age, so a blacklisted minor sees
                // the age dialog rather than this message.
                uiState.isBlacklisted -> root.showBlackListedErrorMessage {
                    viewModel.navigateToMessengerServiceChannel()
                }
                uiState.verificationError != null -> {
                    root.showError(uiState.verificationError)
                }
                else -> {
                    // Navigates by the action's id and passes this fragment's own arguments bundle
                    // on unchanged, so whatever this screen received reaches the config screen as
                    // is.
                    findNavController().navigate(
                        GermanyTicketInfoFragmentDirections.showTicketConfigFragment().actionId,
                        arguments
                    )
                }
            }
        }

        // Ties state collection to the fragment, so every emitted state redraws the views below.
        safeLaunchInFragment(viewModel.state, ::renderUiState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar is set again after returning from another screen
        // that may have changed it.
        requireActivity().makeTransparentStatusBar(false)
    }

    private fun renderUiState(uiState: InfoUiState): InfoUiState = with(binding) {
        loading.isVisible = uiState.isLoading

        // The three buttons are mutually exclusive: logged out shows only login; logged in with
        // missing data shows completeProfile; logged in with complete data shows next.
        login.isVisible = !uiState.isLoggedIn
        completeProfile.isVisible = uiState.isDataMissing && uiState.isLoggedIn
        next.isVisible = !uiState.isDataMissing && uiState.isLoggedIn
        // Enabled once the age check has produced either true or false; null keeps it disabled.
        next.isEnabled = uiState.isUnderAge != null
        germanyTicketPrice.text = DTPriceConfiguration.price.formatPrice()
        // Fills the hint with the date the new price takes effect and that increased price.
        priceIncreaseHint.text = getString(
            R.string.purchase_price_increase_hint,
            DTPriceConfiguration.availableAt.toDateFormattedString(),
            DTPriceConfiguration.increasedPrice.formatPrice()
        )
        // The hint is hidden once the increased price is already the current one.
        priceIncreaseHint.isVisible = !DTPriceConfiguration.isIncreasedPrice
        uiState
    }
}
