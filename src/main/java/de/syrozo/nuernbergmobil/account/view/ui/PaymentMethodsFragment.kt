/*
 * Shows the user's registered payment providers in a list and lets them add SEPA, credit card or
 * PayPal methods or delete an existing one. Button and item clicks call PaymentMethodsViewModel.
 * The fragment collects that view model's flows (errors, payment URLs, SEPA warnings, add results
 * and UI state) to open dialogs, show AddPaymentFragment or refresh the list. PayPal goes through
 * PayPalViewModel, which launches PayPalActivity via the registered result contract, and the
 * returned nonce is handed back to the view model. Error dialogs are kept in alertDialog so that
 * onDestroyView can dismiss the latest one.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.showMessageWithTwoActions
import de.torvero.common.ui.util.HapticFeedback
import de.torvero.common.ui.util.hapticFeedback
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.lorrerel.bmm.mcc.MccConstants
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsUiState
import de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsViewModel
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity
import de.syrozo.nuernbergmobil.core.braintree.PayPalViewModel
import de.syrozo.nuernbergmobil.databinding.ItemPaymentMethodBinding
import de.syrozo.nuernbergmobil.databinding.PaymentMethodsFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.view.ui.AddPaymentFragment
import de.syrozo.nuernbergmobil.ticketing.view.ui.PaymentItemViewHolder

@AndroidEntryPoint
class PaymentMethodsFragment :
    Hilt_PaymentMethodsFragment<PaymentMethodsFragmentBinding>(R.layout.payment_methods_fragment) {

    override val binding by viewBinding(PaymentMethodsFragmentBinding::bind)

    private val viewModel: PaymentMethodsViewModel by viewModels()
    private val payPalViewModel: PayPalViewModel by viewModels()
    /**
     * Holds only the most recently shown error dialog, so onDestroyView can dismiss it; each new
     * error overwrites the reference.
     */
    private var alertDialog: Dialog? = null

    /**
     * Activity result launchers have to be registered before the fragment reaches the started
     * state, which is why this is a property initializer; a null result is dropped.
     */
    private val addPayPal =
        registerForActivityResult(PayPalActivity.BraintreeResultContract()) {
            it?.let { renderBraintreeResult(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is tied to the fragment rather than its view. The toast
        // appears only when MCC_RESULT_DATA is true; getBoolean returns false for a missing key,
        // so nothing is shown then.
        setFragmentResultListener(MccConstants.MCC_REQUEST_KEY) { _, bundle ->
            if (bundle.getBoolean(MccConstants.MCC_RESULT_DATA)) {
                Toast.makeText(
                    requireContext(),
                    R.string.participated_successful,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            setTitle(R.string.payment_methods_fragment_title)
            setNavigationIcon(R.drawable.ic_modal_close)
            navigationContentDescription = getString(R.string.cd_close)
            setNavigationOnClickListener {
                dismiss()
            }
        }

        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // Deletion needs confirmation: only OK calls deletePaymentProvider, and if the list has no
        // context the click does nothing.
        binding.list.adapter = PaymentAdapter { paymentProvider ->
            AlertDialog.Builder(binding.list.context ?: return@PaymentAdapter)
                .setTitle(getString(R.string.notice))
                .setMessage(
                    getString(
                        R.string.payment_methods_delete,
                        paymentProvider.registeredType,
                        paymentProvider.label,
                    ),
                )
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.deletePaymentProvider(paymentProvider)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        // SEPA is not added here; the view model's check can emit on showSepaWarningSharedFlow,
        // whose OK action then adds SEPA.
        binding.addSepaButton.setOnClickListener {
            viewModel.checkForUnterminatedSubscriptions()
        }

        binding.addCreditCardButton.setOnClickListener {
            viewModel.addPaymentProvider(PaymentType.CC)
        }

        binding.addPaypalButton.setOnClickListener {
            // Only Idle starts the PayPal flow and Error shows a dialog; any other state is
            // ignored.
            viewModel.loadPayPalToken { state ->
                when (state) {
                    is State.Idle -> payPalViewModel.callPayPal(
                        renderLoading = ::renderLoading,
                        renderError = { view.showError(it) },
                        launcher = {
                            addPayPal.launch(it)
                        },
                    )
                    is State.Error -> {
                        alertDialog = view.showError(state.error)
                    }
                    else -> {
                    }
                }
            }
        }

        // A true result gives haptic feedback and reloads the providers so the new one appears;
        // false is ignored.
        safeLaunchInFragment(
            this,
            viewModel.addPaymentResultResult(),
        ) { result ->
            if (result) {
                view.hapticFeedback(HapticFeedback.ADD_PAYMENT_PROVIDER)
                viewModel.reloadPaymentProvider()
            }
        }

        // Each emitted URL opens a new AddPaymentFragment on the parent fragment manager.
        safeLaunchInFragment(
            this,
            viewModel.paymentUrl(),
        ) { paymentUrl ->
            parentFragmentManager.show(AddPaymentFragment.newInstance(paymentUrl))
        }

        // The negative "OK" button continues adding SEPA, while the positive button opens the
        // messenger service channel instead of adding.
        safeLaunchInFragment(this, viewModel.showSepaWarningSharedFlow()) {
            view.showMessageWithTwoActions(
                title = getString(R.string.notice),
                message = getString(R.string.payment_method_sepa_warning),
                positiveActionText = R.string.payment_method_open_messenger,
                negativeActionText = R.string.ok,
                positiveAction = {
                    viewModel.navigateToMessengerServiceChannel()
                    dialog?.dismiss()
                },
                negativeAction = {
                    viewModel.addPaymentProvider(PaymentType.SEPA)
                },
            )
        }

        // A LoadingPaymentException gets a retry action that reloads the providers; any other
        // error gets the generic error dialog.
        safeLaunchInFragment(this, viewModel.error()) { error ->
            val alertDialog = if (error is LoadingPaymentException) {
                view.showMessage(
                    messageRes = R.string.error_loading_payments,
                    action = { viewModel.reloadPaymentProvider() },
                    actionText = R.string.try_again,
                )
            } else {
                view.showError(error)
            }
            this.alertDialog = alertDialog
        }

        safeLaunchInFragment(this, viewModel.state) { uiState ->
            renderUiState(uiState)
        }
    }

    /**
     * Dismissing before super keeps the stored dialog from outliving the view it was shown from.
     */
    override fun onDestroyView() {
        alertDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Passed to PayPalViewModel as its renderLoading callback while the PayPal token request is
     * running.
     */
    private fun renderLoading(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                loading.show()
            } else {
                loading.hide()
            }
        }
    }

    /**
     * The error is checked first, so a nonce that comes with an error is never sent. Missing
     * nonce, email or device data are passed on as empty strings.
     */
    private fun renderBraintreeResult(result: PayPalActivity.BraintreeResult) {
        if (result.error != null) {
            // If the view is already gone, view is null and no dialog is stored.
            alertDialog = view?.showError(result.error)
        } else {
            viewModel.handleNonce(
                result.nonce ?: "",
                result.email ?: "",
                result.deviceData ?: "",
            )
        }
    }

    /**
     * The loading indicator here is set through visibility, while the PayPal path uses show and
     * hide on the same view.
     */
    private fun renderUiState(uiState: PaymentMethodsUiState) {
        with(binding) {
            loading.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
            // While loading, SEPA and credit card taps are blocked; the PayPal button is not
            // changed here.
            addSepaButton.isClickable = uiState.isLoading.not()
            addCreditCardButton.isClickable = uiState.isLoading.not()

            // A null provider list leaves the current list untouched, while an empty list clears
            // it.
            uiState.paymentProviders?.let { paymentProviders ->
                (list.adapter as? PaymentAdapter)?.let { adapter ->
                    adapter.data = paymentProviders
                }
            }
        }
    }

    inner class PaymentAdapter(
        private val onItemClick: (PaymentProvider) -> Unit,
    ) :
        RecyclerView.Adapter<PaymentItemViewHolder>() {

        /**
         * Replacing the list redraws every row via notifyDataSetChanged; no item-level diffing is
         * done.
         */
        var data: List<PaymentProvider> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PaymentItemViewHolder(parent)

        /**
         * The row's click callback forwards the provider to onItemClick, which opens the delete
         * confirmation.
         */
        override fun onBindViewHolder(holder: PaymentItemViewHolder, position: Int) {
            with(data[position]) {
                holder.render(this) {
                    onItemClick.invoke(it)
                }
            }
        }

        inner class ViewHolder(val binding: ItemPaymentMethodBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
