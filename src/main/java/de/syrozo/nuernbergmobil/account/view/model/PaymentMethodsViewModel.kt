/*
 * Backs a payment-methods screen by turning the repository's registered payment providers and
 * several loading flags into one UI state flow, and by passing one-off events (errors, payment
 * URLs, add results, the SEPA warning) to the UI through shared flows. The init block starts three
 * collectors: registered providers, the combined add/subscription loading flags, and the
 * repository's add-payment result. Adding SEPA is meant to start from
 * checkForUnterminatedSubscriptions, which asks AboApi for the subscription status and then either
 * starts the SEPA add or emits the warning. PayPal works in two steps: loadPayPalToken hands
 * validation states to the caller, and handleNonce registers the account and reloads the providers
 * on success.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torvero.common.data.State
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.ui.util.whileUiSubscribed
import de.lorrerel.abo.AboApi
import de.lorrerel.abo.feature.germanyticket.core.data.model.PurchaseDenyReason
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository
import de.syrozo.core.ticketing.payment.domain.use_case.DeletePaymentMethod
import de.syrozo.core.ticketing.purchase.domain.repository.PayPalRepository
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.toMessengerGroupType

import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PaymentMethodsViewModel @Inject constructor(
    private val paymentProviderRepository: PaymentProviderRepository,
    private val payPalRepository: PayPalRepository,
    private val nasNavigationProvider: NasNavigationProvider,
    private val deletePaymentMethod: DeletePaymentMethod,
) : ViewModel() {

    private val initialUiState: PaymentMethodsUiState =
        PaymentMethodsUiState(
            isLoading = false,
            paymentProviders = null,
        )

    private val _paymentProviders = MutableStateFlow<List<PaymentProvider>?>(null)
    private val _paymentUrl = MutableSharedFlow<String>()
    private val addPaymentProviderResult = MutableSharedFlow<Boolean>()
    private val _error = MutableSharedFlow<Throwable>()

    private val _loading = MutableStateFlow(false)
    private val isLoadingAbos = MutableStateFlow(false)
    private val isLoadingAddPayment = MutableStateFlow(false)
    private val showSepaWarningSharedFlow = MutableSharedFlow<Unit>()

    /**
     * The first source is a fresh flow holding the initial state that is never updated, so only
     * _loading and _paymentProviders drive changes; e.g. loading true with providers still null
     * yields isLoading true and paymentProviders null.
     */
    val state = combine(
        MutableStateFlow(initialUiState),
        _loading,
    ) { uiState, loading ->
        uiState.copy(isLoading = loading)
    }.combine(_paymentProviders) { uiState, paymentProviders ->
        uiState.copy(paymentProviders = paymentProviders)
    }.stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {

        viewModelScope.launch {
            // Each response can carry an error or a provider list; errors go to the error stream
            // and the last known list stays in place.
            paymentProviderRepository.registeredPaymentProviders()
                .collect { response ->
                    response.exceptionOrNull()?.let { _error.emit(it) }
                    response.onSuccess { _paymentProviders.emit(it) }
                }
        }

        viewModelScope.launch {
            // Loading shows while either job runs: abo true and add false gives true. Delete,
            // PayPal and handleNonce also write _loading directly, so whichever writes last sets
            // the value.
            combine(isLoadingAddPayment, isLoadingAbos) { addPaymentLoading, abosLoading -> abosLoading || addPaymentLoading }.collect {
                _loading.value = it
            }
        }

        //Observe result of adding a payment provider
        viewModelScope.launch {
            paymentProviderRepository.addPaymentResultState()
                .filterNotNull()
                .collect {
                    // The stored result is reset to null before it is forwarded, so each result is
                    // handled once; filterNotNull drops the null that this reset produces.
                    paymentProviderRepository.setAddPaymentResult(null)
                    addPaymentProviderResult.emit(it)
                }
        }
    }

    fun showSepaWarningSharedFlow(): SharedFlow<Unit> {
        return showSepaWarningSharedFlow.asSharedFlow()
    }

    fun addPaymentResultResult(): MutableSharedFlow<Boolean> {
        return addPaymentProviderResult
    }

    fun addPaymentProvider(type: PaymentType) {
        viewModelScope.launch {
            paymentProviderRepository
                .addPaymentProvider(type)
                .collect {
                    // The loading flag follows every state. An Idle state with a URL sends that
                    // URL to the UI, Error goes to the error stream, and any other state only
                    // updates loading.
                    isLoadingAddPayment.value = it.isLoading
                    when (it) {
                        is State.Idle -> it.data?.url?.let { url -> _paymentUrl.emit(url) }
                        is State.Error -> _error.emit(it.error)
                        else -> {}
                    }
                }
        }
    }

    fun deletePaymentProvider(paymentProvider: PaymentProvider) {
        viewModelScope.launch {
            // A provider without an id is ignored: no request is made, and neither loading nor an
            // error is emitted.
            paymentProvider.id?.let { id ->
                deletePaymentMethod.invoke(id)
                    .onStart {
                        _loading.emit(true)
                    }.collect { result ->
                        _loading.emit(false)
                        result.exceptionOrNull()?.let { _error.emit(it) }
                    }
            }
        }
    }

    fun error() = _error.asSharedFlow()
    fun paymentUrl() = _paymentUrl.asSharedFlow()

    fun reloadPaymentProvider() {
        paymentProviderRepository.reloadRegisteredPaymentProviders()
    }

    fun loadPayPalToken(renderState: (state: State<PaymentType>) -> Unit) {
        viewModelScope.launch {
            paymentProviderRepository
                .validUserInformation(PaymentType.PAYPAL_BILLING_AGREEMENT)
                .collect { state ->
                    _loading.value = state.isLoading
                    // The caller renders each state itself, and the loading flag is mirrored
                    // beside it.
                    renderState(state)
                }
        }
    }

    fun handleNonce(nonce: String, email: String, deviceData: String) {
        viewModelScope.launch {
            payPalRepository.addPayPal(
                nonce = nonce,
                email = email,
                deviceData = deviceData
            ).onStart {
                _loading.emit(true)
            }.collect {
                _loading.emit(false)
                it.exceptionOrNull()?.let { _error.emit(it) }
                // On success the repository is asked to reload the registered providers so that
                // the list includes the new PayPal entry.
                it.onSuccess { reloadPaymentProvider() }
            }
        }
    }

    fun checkForUnterminatedSubscriptions() {
        viewModelScope.launch {
            // On success, the subscription-loading flag is cleared and the start of day of
            // minPurchaseDate is converted to a local date-time, which serves as the termination
            // date.
            val verifiedBlock: (verifiedResponse: AboApi.GermanyTicketPurchaseVerificationResult) -> Unit = {
                setAboIsLoading(false)
                val purchaseReason = it.purchaseDenyReason
                val terminationDate =
                    it.minPurchaseDate?.dateTimeDayStart?.local?.toLocalDateTime()

                checkPurchaseDenyReason(purchaseReason, terminationDate)
            }

            // A failed check is treated like an existing subscription, so the SEPA warning is
            // shown and no SEPA method is added.
            val onFailureBlock: (e: Throwable) -> Unit = {
                setAboIsLoading(false)
                checkPurchaseDenyReason(PurchaseDenyReason.AboExists, null)
            }

            AboApi.verifyGermanyTicketPurchase(
                onLoading = { setAboIsLoading(true) },
                onSuccess = verifiedBlock,
                onError = onFailureBlock
            )
        }
    }

    private fun setAboIsLoading(isLoading: Boolean) {
        // emit suspends, and the AboApi callbacks are plain lambdas, so each flag change runs in
        // its own coroutine.
        viewModelScope.launch { isLoadingAbos.emit(isLoading) }
    }

    private fun checkPurchaseDenyReason(
        purchaseReason: PurchaseDenyReason?,
        terminationDate: LocalDateTime?
    ) {
        viewModelScope.launch {
            // SEPA is allowed only when neither deny reason is set and no termination date exists.
            // For example, a null reason with a termination date still shows the warning.
            val isSepaAllowed = purchaseReason != PurchaseDenyReason.DticketExists &&
                    purchaseReason != PurchaseDenyReason.AboExists &&
                    terminationDate == null

            if (isSepaAllowed) {
                addPaymentProvider(PaymentType.SEPA)
            } else {
                showSepaWarningSharedFlow.emit(Unit)
            }
        }
    }

    /**
     * Switches to the messenger tab with the service group type chosen as the target channel.
     */
    fun navigateToMessengerServiceChannel() {
        viewModelScope.launch {
            nasNavigationProvider.showTab(
                NavigationItem.Tab.Messenger,
                InAppNavigationExtras.MessengerGroupTypeData(
                    messengerGroupType = GroupType.service.toMessengerGroupType()
                )
            )
        }
    }
}
