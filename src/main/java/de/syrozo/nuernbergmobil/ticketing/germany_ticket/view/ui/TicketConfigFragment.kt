/*
 * Lets the user configure a Germany ticket subscription by choosing a validity month and whether a
 * legal guardian applies, then moves on to guardian or IBAN entry. onViewCreated wires the click
 * listeners and collects the view model's error and state flows. Each state emission goes through
 * renderUiState, which rebinds every view and re-registers the validity date click handler. A
 * single dialog field tracks whichever message or error dialog is currently shown.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.util.getGermanTicketValidityDateFormatted
import de.torvero.common.data.util.toDate
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.view.ui.MonthYearPickerDialog
import de.syrozo.nuernbergmobil.databinding.TicketConfigFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.TicketConfigUiState
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.TicketConfigViewModel

@AndroidEntryPoint
class TicketConfigFragment : Hilt_TicketConfigFragment<TicketConfigFragmentBinding>(R.layout.ticket_config_fragment) {

    override val binding by viewBinding(TicketConfigFragmentBinding::bind)

    /**
     * Scoped to the germany_ticket_navigation graph, so destinations in that graph share this
     * instance while the graph is on the back stack.
     */
    private val viewModel: TicketConfigViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)

    /**
     * Latest dialog shown by this fragment, or null; it is dismissed before being replaced and
     * when the view is destroyed.
     */
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.apply {
            setupWithNavController(findNavController())
        }

        ticketOwner.setOnClickListener {
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle(getString(R.string.notice))
                    .setMessage(getString(R.string.germany_ticket_info_owner_msg))
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }

        // renderUiState writes isChecked back from state, and a CompoundButton fires this listener
        // only when the value actually changes.
        legalGuardian.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setHasLegalGuardian(isChecked)
        }

        // The checkbox's current state picks the next destination: checked leads to the legal
        // guardian screen, unchecked goes straight to IBAN entry.
        next.setOnClickListener {
            if (legalGuardian.isChecked) {
                findNavController().navigate(
                    TicketConfigFragmentDirections.showLegalGuardianFragment()
                )
            } else {
                    findNavController().navigate(
                        TicketConfigFragmentDirections.showIbanFragment()
                    )
            }
        }

        safeLaunchInFragment(viewModel.error()) {
            // Dismissing first keeps at most one tracked dialog on screen.
            dialog?.dismiss()
            dialog = view.showError(it)
        }

        safeLaunchInFragment(viewModel.state) { renderUiState(it) }
    }

    private fun renderUiState(uiState: TicketConfigUiState) = with(binding) {
        loading.isVisible = uiState.isLoading
        validFrom.text = uiState.validityDate?.getGermanTicketValidityDateFormatted() ?: getString(R.string.bitte_w_hlen)
        // isInvisible keeps the hint's layout space, so hiding it does not shift surrounding
        // views.
        validityDateRequired.isInvisible = uiState.validityDate != null
        personalDetailsTV.text = uiState.owner
        legalGuardian.isChecked = uiState.hasLegalGuardian
        addressTV.text = uiState.address
        legalGuardian.isVisible = uiState.isValidAge
        // Both are required; for example, a chosen date with a null owner leaves Next disabled.
        next.isEnabled = uiState.validityDate != null && uiState.owner != null
        // The explicit comparisons treat null as unknown, so this navigates only once state
        // positively reports logged out or under age.
        if (uiState.isLoggedIn == false || uiState.isUnderAge == true) {
            findNavController().navigate(
                TicketConfigFragmentDirections.showGermanyTicketInfo()
            )
        }
        uiState.availableDate?.let { availableDate ->
            if (!uiState.isLoading) {
                // Attached only when availableDate is known and loading has finished;
                // re-registering on each emission makes the handler use the latest uiState.
                validFrom.setOnClickListener {
                    // With no months offered, the minimum purchase date message replaces the
                    // picker; if minPurchaseDate is also null, the tap does nothing.
                    if (availableDate.months.isEmpty()) {
                        availableDate.minPurchaseDate?.let {
                            dialog = view?.showMessage(
                                getString(R.string.germany_ticket_abo_min_purchase_date_from, it)
                            )
                        }
                    } else {
                        renderDatePicker(uiState).show(
                            parentFragmentManager,
                            "DatePickerDialog"
                        )
                    }
                }
                // An error handed over in the navigation arguments is shown once data is available
                arguments?.let { TicketConfigFragmentArgs.fromBundle(it).error }?.let { error ->
                    dialog?.dismiss()
                    // Same rule as the tap handler: with no months, the minimum purchase date
                    // message is shown instead of the passed error.
                    if (availableDate.months.isEmpty()) {
                        availableDate.minPurchaseDate?.let {
                            dialog = view?.showMessage(
                                getString(R.string.germany_ticket_abo_min_purchase_date_from, it)
                            )
                        }
                    } else {
                        dialog = root.showMessage(
                            error
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only on first display.
        requireActivity().makeTransparentStatusBar(false)
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so the dialog does not outlive the view it was shown
        // from.
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * A new picker is built on each tap from the current months, using an empty array when none
     * are known. It preselects the chosen validity date, if any. A pick goes to setValidityDate,
     * which leads to a new state emission and re-render.
     */
    private fun renderDatePicker(uiState: TicketConfigUiState): MonthYearPickerDialog {
        val pickerDialog =
            MonthYearPickerDialog(uiState.availableDate?.months?.toTypedArray() ?: emptyArray()) {
                viewModel.setValidityDate(it)
            }
        pickerDialog.setDates(uiState.validityDate?.toDate())
        return pickerDialog
    }

}
