/*
 * Holds the state for a Germany ticket info screen. On creation it starts one coroutine per source
 * (login status, missing-data check, under-age check, product lookup and purchase verification),
 * and each pushes its results into its own private MutableStateFlow. The public state chains these
 * flows with combine onto a fixed initial state, so each emission yields a fresh copy of
 * InfoUiState. The init coroutines run in viewModelScope whether or not anything collects state.
 * validate and navigateToMessengerServiceChannel are fire-and-forget calls launched in the same
 * scope.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.ui.util.whileUiSubscribed
import de.lorrerel.abo.feature.germanyticket.core.data.model.PurchaseDenyReason
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketProduct
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation
import de.syrozo.core.validation.domain.use_case.MissingDataValidation
import de.syrozo.core.validation.domain.use_case.Validate
import de.syrozo.core.validation.domain.use_case.VerifyGermanyTicketPurchase
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ext.navigateToMessengerServiceChannel
import de.syrozo.nuernbergmobil.ticketing.util.DTPriceConfiguration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class GermanyTicketInfoViewModel @Inject constructor(
    private val isLoggedIn: IsLoggedIn,
    private val missingDataValidation: MissingDataValidation,
    private val isUnderAgeValidation: IsUnderAgeValidation,
    private val validate: Validate,
    private val getGermanyTicketProduct: GetGermanyTicketProduct,
    private val verifyGermanyTicketPurchase: VerifyGermanyTicketPurchase,
    private val nasNavigationProvider: NasNavigationProvider,
) : ViewModel() {

    /**
     * Serves both as the seed of the combine chain and as the stateIn initial value. Before
     * collection starts, isDataMissing reads true, but the first combined value takes false from
     * _isDataMissing until the check reports MissingData.
     */
    private val initialUiState = InfoUiState(
        isLoading = false,
        isUnderAge = null,
        isLoggedIn = false,
        isDataMissing = true,
        isBlacklisted = false,
        priceInCents = null,
        verificationError = null,
    )

    private val _isLoggedIn = MutableStateFlow(false)
    private val _isDataMissing = MutableStateFlow(false)
    private val _priceInCents = MutableStateFlow<Int?>(null)
    private val _isUnderAge = MutableStateFlow<Boolean?>(null)
    private val _loading = MutableStateFlow(false)
    private val _isBlacklisted = MutableStateFlow(false)
    private val _verificationError = MutableStateFlow<Throwable?>(null)

    /**
     * Runs the full germanyTicket validation only for its side effects. The coroutine lives as
     * long as the returned flow keeps emitting.
     */
    fun validate() {
        viewModelScope.launch {
            validate.invoke(UserValidation.germanyTicket).collect {
                // The emitted effects are ignored
            }
        }
    }

    fun navigateToMessengerServiceChannel() {
        viewModelScope.launch {
            nasNavigationProvider.navigateToMessengerServiceChannel()
        }
    }

    init {
        viewModelScope.launch {
            isLoggedIn()
                .collectLatest {
                    _isLoggedIn.emit(it)
                }
        }

        viewModelScope.launch {
            // Only successful results change the flag, so a failure leaves the previous value. Any
            // effect other than MissingData sets it to false.
            missingDataValidation(UserValidation.germanyTicket)
                .collect { result ->
                    result.onSuccess { effect ->
                        _isDataMissing.emit(
                            effect is UserValidationEffect.MissingData,
                        )
                    }
                }
        }

        viewModelScope.launch {
            isUnderAgeValidation(UserValidation.germanyTicket)
                .collect { result ->
                    result.onSuccess {
                        _isUnderAge.emit(it)
                    }
                }
        }

        viewModelScope.launch {
            getGermanyTicketProduct()
                .collect {
                    // The emitted product is never read. Each emission publishes the fixed price
                    // from DTPriceConfiguration, so priceInCents stays null until the product flow
                    // emits at least once.
                    _priceInCents.emit(DTPriceConfiguration.price)
                }
        }

        viewModelScope.launch {
            // The three lambdas are the start, success and error callbacks. Start and success set
            // loading through loading(), which launches its own coroutine.
            verifyGermanyTicketPurchase(
                {
                    loading(true)
                },
                {
                    loading(false)
                    viewModelScope.launch {
                        // This is true only when buying is denied and the reason is Blacklisted.
                        // For example, canBuyGermanyTicket false with any other reason gives
                        // false.
                        _isBlacklisted.emit(
                            !it.canBuyGermanyTicket &&
                                it.purchaseDenyReason == PurchaseDenyReason.Blacklisted,
                        )
                    }
                },
                {
                    // The error callback sets loading to false and then keeps the Throwable, which
                    // reaches the UI as verificationError.
                    viewModelScope.launch {
                        loading(false)
                        _verificationError.emit(it)
                    }
                },
            )
        }
    }

    /**
     * The seed MutableStateFlow is never updated, and the seven combine steps overwrite all seven
     * InfoUiState fields. Because every combined source is a StateFlow with a current value, the
     * first combined state is produced as soon as collection starts.
     */
    val state: StateFlow<InfoUiState> =
        MutableStateFlow(initialUiState)
            .combine(_verificationError) {
                    uiState, exception ->
                uiState.copy(verificationError = exception)
            }
            .combine(_isBlacklisted) {
                    uiState, isBlacklisted ->
                uiState.copy(isBlacklisted = isBlacklisted)
            }
            .combine(_loading) {
                    uiState, isLoading ->
                uiState.copy(isLoading = isLoading)
            }
            .combine(_isUnderAge) {
                    uiState, isUnderAge ->
                uiState.copy(isUnderAge = isUnderAge)
            }
            .combine(_isLoggedIn) {
                    uiState, isLoggedIn ->
                uiState.copy(isLoggedIn = isLoggedIn)
            }
            .combine(_isDataMissing) {
                    uiState, isDataMissing ->
                uiState.copy(isDataMissing = isDataMissing)
            }
            .combine(_priceInCents) {
                    uiState, priceInCents ->
                uiState.copy(priceInCents = priceInCents)
            }
            .stateIn(
                viewModelScope,
                whileUiSubscribed,
                initialUiState,
            )

    /**
     * Each call launches its own coroutine, so it can be called from the non-suspending
     * verification callbacks.
     */
    private fun loading(isLoad: Boolean) {
        viewModelScope.launch {
            _loading.emit(isLoad)
        }
    }
}
