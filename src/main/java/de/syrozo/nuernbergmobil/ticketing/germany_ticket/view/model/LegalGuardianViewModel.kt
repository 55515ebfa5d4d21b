/*
 * Holds the editable form for a legal guardian's name, birthdate, email and address, fills it from
 * any stored guardian and saves the edited one. Each field lives in its own MutableStateFlow,
 * which setters write to from viewModelScope. The init block merges these flows into one
 * LegalGuardianUiState. A second chain in init derives whether every mandatory field is filled and
 * writes that into _requiredDataPresent, which the state also reads. Country list, login status
 * and under-age result are collected from use cases into further flows, and setLegalGuardian
 * builds an entity from the current field values and passes it to saveLegalGuardian.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.entity.LegalGuardian
import de.torvero.common.data.util.toLocalDate
import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCountries
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetLegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveLegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ValidateEmail
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LegalGuardianViewModel @Inject constructor(
    private val getLegalGuardian: GetLegalGuardian,
    private val saveLegalGuardian: SaveLegalGuardian,
    private val validateEmail: ValidateEmail,
    private val getCountries: GetCountries,
    private val isLoggedIn: IsLoggedIn,
    private val isUnderAgeValidation: IsUnderAgeValidation
) : ViewModel() {

    /**
     * Starts with initialState and is shared via stateIn, running only as whileUiSubscribed
     * allows; _legalGuardian and _validBirthdate are not part of it.
     */
    val state: StateFlow<LegalGuardianUiState>
    private val _legalGuardian = MutableStateFlow<LegalGuardian?>(null)
    internal val _titleIndex = MutableStateFlow<Int?>(null)
    internal val _firstName = MutableStateFlow("")
    internal val _lastName = MutableStateFlow("")
    internal val _birthday = MutableStateFlow("")
    internal val _email = MutableStateFlow("")
    private val _wrongEmail = MutableStateFlow(false)
    internal val _countries = MutableStateFlow<List<Country>?>(null)
    internal val _streetName = MutableStateFlow("")
    internal val _streetNumber = MutableStateFlow("")
    internal val _postal = MutableStateFlow("")
    internal val _city = MutableStateFlow("")
    internal val _country = MutableStateFlow("")
    /**
     * Set only through setValidBirthdate, so the mandatory-field check relies on the caller's
     * verdict about the birthdate rather than on the _birthday text.
     */
    private val _validBirthdate = MutableStateFlow(false)
    internal val _isLoggedIn = MutableStateFlow<Boolean?>(null)
    internal val _isUnderAge = MutableStateFlow<Boolean?>(null)
    /**
     * Written only by the mandatory-field collector in init, then copied into state.
     */
    internal val _requiredDataPresent = MutableStateFlow(false)

    init {
        val initialState = LegalGuardianUiState(
            requiredDataPresent = false,
            titleIndex = null,
            firstName = "",
            lastName = "",
            birthdate = "",
            email = "",
            streetName = "",
            streetNumber = "",
            postal = "",
            city = "",
            country = "",
            countries = null,
            wrongEmail = false,
            isLoggedIn = null,
            isUnderAge = null
        )
        // The base MutableStateFlow is never updated, so initialState only serves as the template
        // that each combine step copies one field into; a change in any single field flow re-runs
        // the chain and emits a new state.
        state = MutableStateFlow(initialState)
            .combine(_requiredDataPresent) { state, requiredDataPresent ->
                state.copy(requiredDataPresent = requiredDataPresent)
            }
            .combine(_titleIndex) { state, title -> state.copy(titleIndex = title) }
            .combine(_firstName) { state, firstName -> state.copy(firstName = firstName) }
            .combine(_lastName) { state, lastName -> state.copy(lastName = lastName) }
            .combine(_email) { state, email -> state.copy(email = email) }
            .combine(_streetName) { state, streetName -> state.copy(streetName = streetName) }
            .combine(_streetNumber) { state, streetNumber -> state.copy(streetNumber = streetNumber) }
            .combine(_postal) { state, postal -> state.copy(postal = postal) }
            .combine(_city) { state, city -> state.copy(city = city) }
            .combine(_countries) { state, countries -> state.copy(countries = countries) }
            .combine(_country) { state, country -> state.copy(country = country) }
            .combine(_birthday) { state, birthday -> state.copy(birthdate = birthday) }
            .combine(_wrongEmail) { state, wrongEmail -> state.copy(wrongEmail = wrongEmail) }
            .combine(_isLoggedIn) { state, isLoggedIn -> state.copy(isLoggedIn = isLoggedIn) }
            .combine(_isUnderAge) { state, isUnderAge -> state.copy(isUnderAge = isUnderAge) }
            .stateIn(
                scope = viewModelScope,
                started = whileUiSubscribed,
                initialValue = initialState
            )

        viewModelScope.launch {
            // A null guardian is skipped, so fields keep what the user typed; each non-null
            // emission overwrites every field, including unsaved edits.
            getLegalGuardian().collect { guardian ->
                guardian ?: return@collect
                // The title index is the enum ordinal, which setLegalGuardian turns back into
                // LegalGuardian.Title.entries[index].
                _titleIndex.emit(guardian.gender.ordinal)
                _firstName.emit(guardian.firstName)
                _lastName.emit(guardian.lastName)
                // A missing email becomes an empty string, which validateEmail accepts as valid.
                _email.emit(guardian.email ?: "")
                _streetName.emit(guardian.street)
                _streetNumber.emit(guardian.streetNumber)
                _postal.emit(guardian.zip)
                _city.emit(guardian.city)
                _country.emit(guardian.country)
                // For example, a birthday of 2 March 1980 is shown as "02.03.1980".
                _birthday.emit(
                    guardian.birthday.format(
                        DateTimeFormatter.ofPattern("dd.MM.yyyy")
                    )
                )
                // Emitted last, so observers of legalGuardian() see the fields already filled.
                _legalGuardian.emit(guardian)
            }
        }

        // Tracks whether all mandatory guardian fields are filled in
        viewModelScope.launch {
            // Email is not part of this check. Title must be neither null nor -1, so with every
            // other field filled but title -1 the result is false. Any empty address part, or a
            // false _validBirthdate, also gives false.
            _firstName.map { firstName ->
                firstName.isNotEmpty()
            }.combine(_lastName) { firstNameEntered, lastName ->
                firstNameEntered && lastName.isNotEmpty()
            }.combine(_titleIndex) { lastNameEntered, title -> lastNameEntered && title != null && title != -1 }
                .combine(_validBirthdate) { titleEntered, birthdate ->
                    titleEntered && birthdate
                }
                .combine(_streetName) { birthdayEntered, streetName ->
                    birthdayEntered && streetName.isNotEmpty()
                }
                .combine(_streetNumber) { streetNameEntered, streetNumber ->
                    streetNameEntered && streetNumber.isNotEmpty()
                }
                .combine(_postal) { streetNumberEntered, postal ->
                    streetNumberEntered && postal.isNotEmpty()
                }
                .combine(_city) { postalEntered, city ->
                    postalEntered && city.isNotEmpty()
                }
                .combine(_country) { cityEntered, country ->
                    cityEntered && country.isNotEmpty()
                }
                .collect { requiredData ->
                    _requiredDataPresent.emit(requiredData)
                }
        }

        viewModelScope.launch {
            getCountries().collect { countries ->
                _countries.emit(countries)
            }
        }

        viewModelScope.launch {
            // collectLatest drops a pending emission if a newer login status arrives first.
            isLoggedIn().collectLatest {
                _isLoggedIn.emit(it)
            }
        }

        viewModelScope.launch {
            // Failed results are ignored, leaving _isUnderAge at its last value, null at first.
            isUnderAgeValidation(UserValidation.germanyTicket).collect { isUnderAge ->
                isUnderAge.onSuccess { _isUnderAge.emit(it) }
            }
        }
    }

    /**
     * Returns the mutable flow itself, not a read-only view.
     */
    fun legalGuardian() = _legalGuardian

    fun setTitleIndex(title: Int) {
        viewModelScope.launch { _titleIndex.emit(title) }
    }

    fun setFirstName(firstname: String) {
        viewModelScope.launch {
            _firstName.emit(firstname)
        }
    }

    fun setLastName(lastname: String) {
        viewModelScope.launch {
            _lastName.emit(lastname)
        }
    }

    fun setBirthday(birthday: String) {
        viewModelScope.launch { _birthday.emit(birthday) }
    }

    fun setEmail(email: String) {
        viewModelScope.launch { _email.emit(email) }
    }

    /**
     * An empty email counts as valid: "" yields true and clears the error flag. The result is
     * returned at once, while _wrongEmail is updated in a launched coroutine, so state shows the
     * error flag slightly later.
     */
    fun validateEmail(): Boolean {
        val emailEmpty = _email.value.isEmpty()
        val isValid = emailEmpty || validateEmail(_email.value)
        viewModelScope.launch { _wrongEmail.emit(!isValid) }
        return isValid
    }

    fun setStreetName(streetName: String) {
        viewModelScope.launch { _streetName.emit(streetName) }
    }

    fun setStreetNumber(street: String) {
        viewModelScope.launch { _streetNumber.emit(street) }
    }

    fun setPostal(postal: String) {
        viewModelScope.launch { _postal.emit(postal) }
    }

    fun setCity(city: String) {
        viewModelScope.launch { _city.emit(city) }
    }

    /**
     * Only the country's name is stored; the matching entry in _countries is not kept.
     */
    fun setCountry(county: Country) {
        viewModelScope.launch { _country.emit(county.name) }
    }

    fun setLegalGuardian() {
        viewModelScope.launch {
            // Reads each field's current value at the time the coroutine runs; a null title index
            // falls back to the first Title entry, and the email is passed as-is, so an empty
            // field is stored as "".
            LegalGuardian(
                gender = LegalGuardian.Title.entries[_titleIndex.value ?: 0],
                firstName = _firstName.value,
                lastName = _lastName.value,
                birthday = _birthday.value.toLocalDate(),
                email = _email.value,
                street = _streetName.value,
                streetNumber = _streetNumber.value,
                zip = _postal.value,
                city = _city.value,
                country = _country.value
            ).let { guardian ->
                _legalGuardian.emit(guardian)
                // _legalGuardian is updated before the save is made.
                saveLegalGuardian(guardian)
            }
        }
    }

    /**
     * The caller decides validity, for example after checking the entered text; this flag feeds
     * only the required-data check.
     */
    fun setValidBirthdate(valid: Boolean) {
        viewModelScope.launch { _validBirthdate.emit(valid) }
    }
}
