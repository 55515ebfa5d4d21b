/*
 * Keeps the state of a form where the user enters an IBAN, an optional BIC and the account
 * holder's first and last name for Germany ticket payment. Each form value lives in its own
 * MutableStateFlow, and `state` merges them into one IbanUiState while the UI is subscribed. The
 * init block starts collectors that fill the fields from stored payment data and user data,
 * revalidate every IBAN change, and track the login and under-age flags. The setters write single
 * fields; save reads all fields at that moment, publishes the result through paymentInfo() and
 * hands it to SavePaymentInformation.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.common.util.bicRequired
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetPaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SavePaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateIban
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class IbanViewModel @Inject constructor(
    private val validateIban: ValidateIban,
    private val getPaymentInformation: GetPaymentInformation,
    private val savePaymentInformation: SavePaymentInformation,
    private val getUserInformation: GetUserInformation,
    private val isLoggedIn: IsLoggedIn,
    private val isUnderAgeValidation: IsUnderAgeValidation
) : ViewModel() {

    /**
     * This is both the starting value of the combine chain and the initial value for stateIn. Null
     * login and under-age mean "not yet known", as distinct from false.
     */
    private val initialUiState = IbanUiState(
        isLoading = false,
        firstName = "",
        lastName = "",
        iban = "",
        bic = "",
        isGrantSepaMandate = false,
        isValidIban = false,
        isLoggedIn = null,
        isUnderAge = null
    )

    private val _grantSepaMandate = MutableStateFlow(false)

    private val _iban = MutableStateFlow("")

    /**
     * Holds the last stored or saved IBAN, so useCashedIban can bring it back after the user edits
     * the field. It is written by the first collector in init and by save.
     */
    private val _cachedIban = MutableStateFlow("")
    private val _validIban = MutableStateFlow(false)

    private val _loading = MutableStateFlow(false)
    private val _firstName = MutableStateFlow("")
    private val _lastName = MutableStateFlow("")

    private val _bic = MutableStateFlow("")

    /**
     * Stays null until save runs. paymentInfo() drops the null, so its collectors only receive
     * saved values.
     */
    private val _paymentInfo = MutableStateFlow<PaymentInformation?>(null)

    private val _isLoggedIn = MutableStateFlow<Boolean?>(null)

    private val _isUnderAge = MutableStateFlow<Boolean?>(null)

    /**
     * Created with the default of no replay, so an error emitted while nothing collects error() is
     * lost.
     */
    private val _error = MutableSharedFlow<Throwable>()

    // Each source flow updates its own field of the UI state
    val state: StateFlow<IbanUiState> = MutableStateFlow(initialUiState)
        .combine(_loading) { state, loading -> state.copy(isLoading = loading) }
        .combine(_firstName) { state, firstName -> state.copy(firstName = firstName) }
        .combine(_lastName) { state, lastName -> state.copy(lastName = lastName) }
        .combine(_grantSepaMandate) { state, grant -> state.copy(isGrantSepaMandate = grant) }
        .combine(_iban) { state, iban -> state.copy(iban = iban) }
        .combine(_validIban) { state, validIban -> state.copy(isValidIban = validIban) }
        .combine(_bic) { state, bic -> state.copy(bic = bic) }
        .combine(_isLoggedIn) { state, isLoggedIn -> state.copy(isLoggedIn = isLoggedIn) }
        .combine(_isUnderAge) { state, underAge -> state.copy(isUnderAge = underAge) }
        .stateIn(
            viewModelScope,
            whileUiSubscribed,
            initialUiState
        )

    init {
        viewModelScope.launch {
            // Every emission overwrites both the cache and the editable IBAN, so a later emission
            // replaces what the user typed. Null information resets IBAN and BIC to empty strings.
            getPaymentInformation().collect {
                _cachedIban.value = it?.iban ?: ""
                _iban.emit(it?.iban ?: "")
                _bic.emit(it?.bic ?: "")
            }
        }

        viewModelScope.launch {
            getUserInformation()
                .onStart {
                    _loading.emit(true)
                }
                .catch {
                    handleError(it)
                }
                .collect {
                    _loading.emit(false)
                    _firstName.emit(it.name)
                    _lastName.emit(it.lastName)
                }

        }
        viewModelScope.launch {
            // flatMapConcat fully collects one IBAN's validation flow before it starts the next,
            // so results arrive in input order.
            _iban.flatMapConcat {
                validateIban(it)
            }.collect {
                _validIban.emit(it)
            }
        }

        viewModelScope.launch {
            isLoggedIn().collectLatest {
                _isLoggedIn.emit(it)
            }
        }

        viewModelScope.launch {
            isUnderAgeValidation(UserValidation.germanyTicket).collect {
                // A failed result is ignored, and isUnderAge then stays at its last value, null at
                // first.
                it.onSuccess { isUnderAge -> _isUnderAge.emit(isUnderAge) }
            }
        }
    }

    fun isValidIban(): Boolean = _validIban.value

    fun paymentInfo(): Flow<PaymentInformation> = _paymentInfo.filterNotNull()

    fun iban(): String = _iban.value
    fun error(): MutableSharedFlow<Throwable> = _error
    fun useCashedIban() {
        setIban(_cachedIban.value)
    }
    /**
     * StateFlow skips values equal to the current one, so setting the same IBAN again triggers no
     * revalidation.
     */
    fun setIban(iban: String) {
        viewModelScope.launch {
            _iban.emit(iban)
        }
    }

    fun setName(name: String) {
        viewModelScope.launch {
            _firstName.emit(name)
        }
    }

    fun setLastName(lastName: String) {
        viewModelScope.launch {
            _lastName.emit(lastName)
        }
    }

    fun setBic(bic: String) {
        viewModelScope.launch {
            _bic.emit(bic)
        }
    }

    fun grantSepaMandate(grant: Boolean) {
        viewModelScope.launch {
            _grantSepaMandate.emit(grant)
        }
    }

    /**
     * Returns the launched Job. Callers do not wait for it.
     */
    private fun handleError(error: Throwable) = viewModelScope.launch {
        _error.emit(error)
        _loading.emit(false)
    }

    /**
     * The fields are read synchronously when save is called, so edits made after that point are
     * not included.
     */
    fun save() {
        val paymentInformation = PaymentInformation(
            iban = _iban.value,
            bic = _bic.value.takeIf { _iban.value.bicRequired() } ?: "",
            firstName = _firstName.value,
            lastName = _lastName.value
        )
        viewModelScope.launch {
            // Updating the cache makes useCashedIban restore the IBAN that was just saved.
            _cachedIban.value = _iban.value
            _paymentInfo.emit(paymentInformation)
            savePaymentInformation(paymentInformation)
        }
    }
}
