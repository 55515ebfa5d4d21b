/*
 * Builds the ticket configuration screen state by folding several independent value flows into one
 * immutable TicketConfigUiState. Each property lives in its own private MutableStateFlow. The init
 * block starts one coroutine per use-case flow and copies that flow's values into the matching
 * field, and the setters write the user's choices into the same fields. The state property chains
 * combine over every field, so a change in any one of them yields a fresh copy of the state.
 * Errors from loading user information travel through a separate shared flow, not through the
 * state.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.AvailableDate
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DeleteLegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketAvailableMonths
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetUserInformation
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.HasLegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateBirthdate
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TicketConfigViewModel @Inject constructor(
    private val getUserInformation: GetUserInformation,
    private val validateBirthdate: ValidateBirthdate,
    private val getGermanyTicketAvailableMonths: GetGermanyTicketAvailableMonths,
    internal val hasLegalGuardian: HasLegalGuardian,
    private val deleteLegalGuardian: DeleteLegalGuardian,
    private val isLoggedIn: IsLoggedIn,
    private val isUnderAgeValidation: IsUnderAgeValidation
) :
    ViewModel() {

    /**
     * This serves as the seed of the combine chain and as the value state holds before it is first
     * collected; isValidAge starts true to match _isValidAge.
     */
    private val initialUiState = TicketConfigUiState(
        owner = null,
        address = null,
        isValidAge = true,
        validityDate = null,
        availableDate = null,
        isLoading = false,
        hasLegalGuardian = false,
        isLoggedIn = null,
        isUnderAge = null
    )

    /**
     * Each field below feeds one property of the state, except _error and _userInformation; the
     * nullable ones stay null until their source emits.
     */
    private val _isValidAge = MutableStateFlow(true)
    private val _validityDate = MutableStateFlow<LocalDateTime?>(null)
    private val _availableDate = MutableStateFlow<AvailableDate?>(null)
    private val _owner = MutableStateFlow<String?>(null)
    private val _address = MutableStateFlow<String?>(null)
    private val _loading = MutableStateFlow(false)
    private val _isLoggedIn = MutableStateFlow<Boolean?>(null)
    private val _isUnderAge = MutableStateFlow<Boolean?>(null)
    /**
     * This has no replay, so an error emitted while nothing collects error() is not delivered
     * later.
     */
    private val _error = MutableSharedFlow<Throwable>()
    private val _hasLegalGuardian = MutableStateFlow(false)
    private val _userInformation = MutableStateFlow<GermanyTicketUserInformation?>(null)

    /**
     * The seed flow never changes, so every emission comes from a field flow. StateFlows hold a
     * value from the start, so combine emits at once and re-runs the whole chain on any change.
     * The value named readyToBuy is stored in isUnderAge.
     */
    val state = MutableStateFlow(initialUiState)
        .combine(_loading) { state: TicketConfigUiState, loading: Boolean ->
            state.copy(isLoading = loading)
        }
        .combine(_validityDate) { state: TicketConfigUiState, validityDate: LocalDateTime? ->
            state.copy(validityDate = validityDate)
        }
        .combine(_owner) { state: TicketConfigUiState, owner: String? ->
            state.copy(owner = owner)
        }
        .combine(_address) { state: TicketConfigUiState, address: String? ->
            state.copy(address = address)
        }
        .combine(_isValidAge) { state: TicketConfigUiState, isValidAge: Boolean ->
            state.copy(isValidAge = isValidAge)
        }
        .combine(_hasLegalGuardian) { state: TicketConfigUiState, hasLegalGuardian: Boolean ->
            state.copy(hasLegalGuardian = hasLegalGuardian)
        }
        .combine(_availableDate) { state: TicketConfigUiState, availableDate: AvailableDate? ->
            state.copy(
                availableDate = availableDate
            )
        }
        .combine(_isLoggedIn) { state: TicketConfigUiState, isLoggedIn: Boolean? ->
            state.copy(
                isLoggedIn = isLoggedIn
            )
        }
        .combine(_isUnderAge) { state: TicketConfigUiState, readyToBuy: Boolean? ->
            state.copy(
                isUnderAge = readyToBuy
            )
        }
        .stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    fun error() = _error
    /**
     * filterNotNull skips the initial null, so collectors only see a value once one has been set.
     */
    fun validityDate() = _validityDate.filterNotNull()
    fun getHasLegalGuardian() = _hasLegalGuardian
    fun userInformation() = _userInformation.filterNotNull()

    init {
        viewModelScope.launch {
            getUserInformation()
                .onStart { _loading.emit(true) }
                .catch { handleError(it) }
                .collect {
                    _loading.emit(false)
                    _owner.emit(it.getNameAndBirthday())
                    _address.emit(it.address)
                    // The birthdate check decides isValidAge, and the full user information is
                    // published only after the displayed fields.
                    _isValidAge.emit(validateBirthdate(it.birthdate))
                    _userInformation.emit(it)
                }
        }

        viewModelScope.launch {
            getGermanyTicketAvailableMonths().collect {
                _availableDate.emit(it)
            }
        }

        viewModelScope.launch {
            hasLegalGuardian().collect {
                _hasLegalGuardian.emit(it)
            }
        }

        viewModelScope.launch {
            isLoggedIn().collectLatest {
                _isLoggedIn.emit(it)
            }
        }

        viewModelScope.launch {
            isUnderAgeValidation(userValidationTypes = UserValidation.germanyTicket).collect {
                // Only successful results update _isUnderAge; a failure keeps the previous value,
                // which is null at first.
                it.onSuccess { underAge ->
                    _isUnderAge.emit(
                        underAge
                    )
                }
            }
        }
    }

    fun setValidityDate(validityDate: LocalDateTime) {
        viewModelScope.launch {
            // StateFlow drops a value equal to the current one, so setting the same date again
            // does not re-emit state.
            _validityDate.emit(validityDate)
        }
    }

    private fun handleError(error: Throwable) = viewModelScope.launch {
        // With no replay and no buffer, emit suspends until every current collector of error() has
        // taken the error, and only then is loading cleared.
        _error.emit(error)
        _loading.emit(false)
    }

    /**
     * The new value is published before deleteLegalGuardian runs, and checking the box deletes
     * nothing. A later emission from hasLegalGuardian() in init can overwrite the value set here.
     */
    fun setHasLegalGuardian(checked: Boolean) {
        viewModelScope.launch {
            _hasLegalGuardian.emit(checked)

            if (!checked)
                deleteLegalGuardian()
        }
    }
}
