/*
 * Backs the Germany ticket overview screen: the screen pushes the owner, payment method, validity
 * date, guardian, photo and order-check flags in through the setters, and they are folded into one
 * OverviewUiState that the UI observes. A separate pipeline started in init reruns the price
 * calculation whenever these inputs change, but the price that is shown only ever arrives through
 * getTicketPrice. Purchasing goes through buy, which first verifies the user, then buyTicket
 * snapshots the current inputs, places the order, downloads the new tickets and reloads the
 * payment data. Failures from any step are sent to the shared error flow, and finished downloads
 * are sent to the downloadedTickets flow.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.TicketManager
import de.torvero.common.data.entity.LegalGuardian
import de.torvero.common.data.State
import de.torvero.common.ui.util.whileUiSubscribed
import de.lorrerel.abo.feature.germanyticket.core.data.model.PurchaseDenyReason
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.BuyTicket
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.CalculateGermanyTicketPrice
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketUserImage
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetTicketPrice
import de.syrozo.core.ticketing.payment.domain.use_case.ReloadPayment
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation
import de.syrozo.core.validation.domain.use_case.VerifyGermanyTicketPurchase
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ext.navigateToMessengerServiceChannel
import de.syrozo.nuernbergmobil.ticketing.util.filterBoughtTickets
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * The use case calculateGermanyTicketPrice and most of the state flows are internal rather than
 * private, so code in the same module can read or drive them directly.
 */
@HiltViewModel
class GermanyTicketOverviewViewModel @Inject constructor(
    private val getTicketPrice: GetTicketPrice,
    internal val calculateGermanyTicketPrice: CalculateGermanyTicketPrice,
    private val buyTicket: BuyTicket,
    private val downloadTicket: DownloadTicket,
    private val isLoggedIn: IsLoggedIn,
    private val isUnderAgeValidation: IsUnderAgeValidation,
    private val reloadPayment: ReloadPayment,
    private val getGermanyTicketUserImage: GetGermanyTicketUserImage,
    private val ticketManager: TicketManager,
    private val verifyGermanyTicketPurchase: VerifyGermanyTicketPurchase,
    private val nasNavigationProvider: NasNavigationProvider
) : ViewModel() {

    /**
     * Used both as the fixed seed of the state combine chain and as the initialValue of stateIn,
     * so the screen sees the same defaults before and after the first emission.
     */
    private val initialUiState: OverviewUiState =
        OverviewUiState(false, false, null, false, null, "", "", null, null, false, null, null)

    internal val _priceInCents: MutableStateFlow<Int?> = MutableStateFlow(null)
    internal val _legalGuardian: MutableStateFlow<LegalGuardian?> = MutableStateFlow(null)
    internal val _validFrom: MutableStateFlow<LocalDateTime?> = MutableStateFlow(null)
    internal val _owner: MutableStateFlow<GermanyTicketUserInformation?> = MutableStateFlow(null)
    internal val _paymentInfo: MutableStateFlow<PaymentInformation?> = MutableStateFlow(null)
    internal val _userImage: MutableStateFlow<UserImage?> = MutableStateFlow(null)
    /**
     * Starts at false rather than null, and state maps it with == true, so null and false both
     * show as no legal guardian.
     */
    private val _hasLegalGuardian: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    internal val _isPriceCalculationLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val _isPurchaseLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _isDownloadLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * A shared flow with no replay, so ticket lists emitted while nothing collects
     * downloadedTickets are dropped.
     */
    private val _downloadResponse: MutableSharedFlow<List<TicketItem>?> = MutableSharedFlow()
    /**
     * Both order checks default to true, so the price calculation and the purchase check for
     * similar and open orders unless the screen turns them off.
     */
    internal val _checkSimilarOrder: MutableStateFlow<Boolean> = MutableStateFlow(true)
    internal val _checkOpenOrder: MutableStateFlow<Boolean> = MutableStateFlow(true)
    internal val _isLoggedIn: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    internal val _isUnderAge: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Has no replay, so an error emitted while no one collects error() is lost.
     */
    internal val _error: MutableSharedFlow<Throwable> = MutableSharedFlow()

    /**
     * Hands back the use case flow as it is and does not write into _userImage; the screen must
     * still pass a chosen image through setUserImage.
     */
    fun userImageState(): Flow<UserImage> {
        return getGermanyTicketUserImage()
    }

    // Folds every partial input into a single screen state
    val state: StateFlow<OverviewUiState> = combine(
        MutableStateFlow(initialUiState),
        _priceInCents
    ) { uiState: OverviewUiState, priceInCents ->
        uiState.copy(
            priceInCents = priceInCents
        )
    }.combine(
        _legalGuardian
    ) { uiState: OverviewUiState, legalGuardian ->
        uiState.withLegalGuardianName(legalGuardian)
    }.combine(
        _validFrom
    ) { uiState: OverviewUiState, validFrom ->
        uiState.withValidityDate(validFrom)
    }.combine(
        _owner
    ) { uiState: OverviewUiState, owner ->
        uiState.withNameAndBirthday(owner)
    }.combine(
        _paymentInfo
    ) { uiState: OverviewUiState, paymentInfo ->
        uiState.withPaymentInformation(paymentInfo)
    }.combine(
        _userImage
    ) { uiState: OverviewUiState, userImage ->
        uiState.withUserImage(userImage)
    }.combine(
        _isPriceCalculationLoading
    ) { uiState: OverviewUiState, isPriceCalculationLoading ->
        uiState.copy(
            isPriceCalculationLoading = isPriceCalculationLoading
        )
    }.combine(
        _isPurchaseLoading
    ) { uiState: OverviewUiState, isPurchaseLoading ->
        uiState.copy(
            isPurchaseLoading = isPurchaseLoading
        )
    }.combine(
        _isDownloadLoading
    ) { uiState: OverviewUiState, isDownloadLoading ->
        uiState.copy(
            isDownloadLoading = isDownloadLoading
        )
    }.combine(
        _hasLegalGuardian
    ) { uiState: OverviewUiState, hasLegalGuardian ->
        uiState.copy(
            hasLegalGuardian = hasLegalGuardian == true
        )
    }.combine(
        _isLoggedIn
    ) { uiState: OverviewUiState, isLoggedIn ->
        uiState.copy(
            isLoggedIn = isLoggedIn
        )
    }.combine(
        _isUnderAge
    ) { uiState: OverviewUiState, isUnderAge ->
        uiState.copy(
            isUnderAge = isUnderAge
        )
    }.stateIn(
        scope = viewModelScope,
        started = whileUiSubscribed,
        initialValue = initialUiState
    )

    /**
     * These four collectors run for the whole life of the ViewModel, independent of the
     * whileUiSubscribed window that governs state.
     */
    init {
        viewModelScope.launch {
            // Every source is a StateFlow, so the chain emits once at start with all inputs null
            // and then again after each change to any of them.
            combine(
                MutableStateFlow(
                    PriceParamState()
                ),
                _owner
            ) { priceParamState, owner ->
                priceParamState.copy(
                    germanyTicketUserInformation = owner
                )
            }.combine(
                _paymentInfo
            ) { priceParamState, paymentInfo ->
                priceParamState.copy(
                    paymentInformation = paymentInfo
                )
            }.combine(
                _validFrom
            ) { priceParamState, validFrom ->
                priceParamState.copy(
                    validFrom = validFrom
                )
            }.combine(
                _legalGuardian
            ) { priceParamState, legalGuardian ->
                priceParamState.copy(
                    legalGuardian = legalGuardian
                )
            }.combine(
                _userImage
            ) { priceParamState, userImage ->
                priceParamState.copy(
                    userImage = userImage
                )
            }.combine(
                _checkSimilarOrder
            ) { priceParamState, checkSimilarOrder ->
                priceParamState.copy(
                    checkSimilarOrder = checkSimilarOrder
                )
            }.combine(
                _checkOpenOrder
            ) { priceParamState, checkOpenOrder ->
                priceParamState.copy(
                    checkOpenOrder = checkOpenOrder
                )
            }.collect { priceParamState ->
                _isPriceCalculationLoading.emit(true)
                // Each of the three elvis returns skips this emission, so the calculation runs
                // only when owner, payment information and validity date are all set; the guardian
                // may be null, and an image is passed only when isWithImage is true.
                runCatching {
                    // Nothing is returned here; the shown price comes from getTicketPrice. A
                    // thrown exception is reported and clears the loading flag.
                    calculateGermanyTicketPrice(
                        userInformation = priceParamState.germanyTicketUserInformation ?: return@collect,
                        legalGuardian = priceParamState.legalGuardian,
                        paymentInformation = priceParamState.paymentInformation ?: return@collect,
                        validityDate = priceParamState.validFrom ?: return@collect,
                        image = priceParamState.userImage?.takeIf { it.isWithImage == true }?.image,
                        checkSimilar = priceParamState.checkSimilarOrder,
                        checkOpen = priceParamState.checkOpenOrder
                    )
                    // Reached only after the calculation has returned normally.
                    _isPriceCalculationLoading.emit(false)
                }.onFailure {
                    // The error is published before the loading flag is cleared.
                    _error.emit(it)
                    _isPriceCalculationLoading.emit(false)
                }
            }
        }
        // Idle carries the price in cents, Error sets it to null so no stale price stays on
        // screen, and Loading keeps the previous value.
        viewModelScope.launch {
            getTicketPrice()
                .collect {
                    when (it) {
                        is State.Idle -> _priceInCents.emit(it.data)
                        is State.Error -> _priceInCents.emit(null)
                        is State.Loading -> Unit
                    }
                }
        }

        viewModelScope.launch {
            isLoggedIn().collectLatest {
                _isLoggedIn.emit(it)
            }
        }

        viewModelScope.launch {
            // Only successful results are forwarded; a failure leaves _isUnderAge at its last
            // value, which is null until a first success.
            isUnderAgeValidation(UserValidation.germanyTicket).collect {
                it.onSuccess { underAge -> _isUnderAge.emit(underAge) }
            }
        }
    }

    /**
     * This setter and the next five emit inside a launched coroutine and return its Job, unlike
     * the two order-check setters, which assign synchronously.
     */
    fun setLegalGuardian(legalGuardian: LegalGuardian?) = viewModelScope.launch {
        _legalGuardian.emit(legalGuardian)
    }

    fun setValidityDate(validFrom: LocalDateTime) = viewModelScope.launch {
        _validFrom.emit(validFrom)
    }

    fun setOwner(owner: GermanyTicketUserInformation) = viewModelScope.launch {
        _owner.emit(owner)
    }

    fun setPaymentInfo(paymentInformation: PaymentInformation) = viewModelScope.launch {
        _paymentInfo.emit(paymentInformation)
    }

    fun setUserImage(userImage: UserImage?) = viewModelScope.launch {
        _userImage.emit(userImage)
    }

    fun setHasLegalGuardian(hasLegalGuardian: Boolean) = viewModelScope.launch {
        _hasLegalGuardian.emit(hasLegalGuardian)
    }

    /**
     * Writes the value directly, so the price pipeline in init sees the change on its next combine
     * emission.
     */
    fun setCheckSimilarOder(similarOrder: Boolean) {
        _checkSimilarOrder.value = similarOrder
    }

    fun setCheckOpenOder(openOrder: Boolean) {
        _checkOpenOrder.value = openOrder
    }

    /**
     * The verification takes three callbacks: one with no argument that marks the purchase as
     * loading, one with the verification result, and one with a failure.
     */
    fun buy() {
        viewModelScope.launch {
            verifyGermanyTicketPurchase(
                { viewModelScope.launch { _isPurchaseLoading.emit(true) } },
                { purchaseVerificationResult ->
                    if (!purchaseVerificationResult.canBuyGermanyTicket && purchaseVerificationResult.purchaseDenyReason == PurchaseDenyReason.Blacklisted) {
                        // The loading flag is cleared, but no error is emitted for this denial.
                        viewModelScope.launch { _isPurchaseLoading.emit(false) }
                    } else {
                        buyTicket()
                    }
                },
                { throwable ->
                    viewModelScope.launch {
                        // The loading flag is cleared before the error is published, so the UI is
                        // no longer busy when it handles the error.
                        _isPurchaseLoading.emit(false)
                        _error.emit(throwable)
                    }
                }
            )
        }
    }

    /**
     * Reads the current values of the inputs once, so changes made after the purchase starts do
     * not affect this order; it returns quietly if owner, payment information or validity date is
     * missing.
     */
    private fun buyTicket() {
        viewModelScope.launch {
            val owner: GermanyTicketUserInformation =
                _owner.value?.also { } ?: return@launch
            val legalGuardian: LegalGuardian? = _legalGuardian.value
            val paymentInfo: PaymentInformation =
                _paymentInfo.value?.also { } ?: return@launch
            val validFrom: LocalDateTime =
                _validFrom.value?.also { } ?: return@launch
            val image: String? =
                _userImage.value?.takeIf { it.isWithImage == true }
                    ?.let { _userImage.value?.image }
            // Resets the purchase state once the purchase has finished or failed
            val cleanPurchase: suspend () -> Unit = {
                _isPurchaseLoading.emit(false)
            }
            // The order-check flags are taken from the same snapshot so the purchase uses the
            // settings shown on screen.
            val checkSimilarOrder = _checkSimilarOrder.value
            val checkOpenOrder = _checkOpenOrder.value
            // onStart marks the purchase as loading, catch clears it and reports the error, and
            // firstOrNull takes only the first response and then stops collecting.
            buyTicket.invoke(
                owner,
                legalGuardian,
                paymentInfo,
                validFrom,
                image,
                checkSimilarOrder,
                checkOpenOrder
            ).onStart { _isPurchaseLoading.emit(true) }
                .catch { throwable ->
                    cleanPurchase()
                    _error.emit(throwable)
                }
                .firstOrNull()
                ?.also { buyResponse ->
                    cleanPurchase()
                    // download starts its own coroutine, so reloadPayment runs without waiting for
                    // the tickets to finish downloading.
                    download(buyResponse.tickets)
                    reloadPayment()
                }
        }
    }

    /**
     * Turns the ticket responses from a purchase into stored TicketItems and publishes them once
     * they are usable.
     */
    private fun download(newTickets: List<TicketResponse>?) {
        viewModelScope.launch {
            runCatching {
                _isDownloadLoading.emit(true)

                // A null response list is treated as empty, and the downloaded items are narrowed
                // by filterBoughtTickets against the same responses.
                val ticketItems: List<TicketItem> = downloadTicket(newTickets.orEmpty())
                    .filterBoughtTickets(newTickets.orEmpty())

                // Only the first item decides: Loading or Added keeps the download spinner on,
                // while Available or Error publishes the whole list and turns the spinner off.
                when (ticketItems.firstOrNull() ?: return@launch) {
                    is TicketItem.Loading, is TicketItem.Added -> {
                        _isDownloadLoading.emit(true)
                        this
                    }

                    is TicketItem.Available, is TicketItem.Error -> {
                        // The full list is emitted, not just the first item that was checked.
                        _downloadResponse.emit(ticketItems)
                        _isDownloadLoading.emit(false)
                        this
                    }
                }
            }.onFailure {
                // Clears the spinner before reporting, mirroring the purchase failure path.
                _isDownloadLoading.emit(false)
                _error.emit(it)
            }
        }
    }

    /**
     * Exposes a read-only view, so only this class can emit errors.
     */
    fun error() = _error.asSharedFlow()

    /**
     * Drops null lists, so collectors receive only actual ticket lists.
     */
    fun downloadedTickets() = _downloadResponse.filterNotNull()

    /**
     * Hands the key to TicketManager, which builds the Intent for showing that ticket.
     */
    fun ticketIntent(ticketKey: TicketKey): Intent = ticketManager.createTicketIntent(ticketKey)

    /**
     * Runs the navigation in viewModelScope, so it is cancelled if the ViewModel is cleared before
     * it completes.
     */
    fun navigateToMessengerServiceChannel() {
        viewModelScope.launch {
            nasNavigationProvider.navigateToMessengerServiceChannel()
        }
    }
}
