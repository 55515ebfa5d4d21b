/*
 * Backs a personal-data form: setters push each field into its own state flow, and coroutines
 * started in init derive per-section completeness flags, a combined loading flag and, once
 * required sections are known, whether navigation is allowed. User information, the country list
 * and the PT-Nova connection state are copied from repositories into state flows that the screen
 * reads through the accessor methods. `setRequiredData` must be called before `canNavigate` emits
 * anything and before phone completeness is tracked. `saveUserInformation` writes only the
 * sections that are complete, then applies the changes and reports each result both to a LiveData
 * and to the caller's callback.
 */
package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.PTNovaRepository
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.account.data.repository.UserUpdateRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PersonalDataViewModel @Inject constructor(
    private val userUpdateRepository: UserUpdateRepository,
    ptNovaRepository: PTNovaRepository,
    userRepository: UserRepository
) : BaseViewModel<PersonalDataViewModel.Task>() {

    /**
     * Stays null until the repository emits, and the public accessor filters out that null.
     */
    internal val userInformation = MutableStateFlow<State<UserInformation>?>(null)
    internal val countryList = MutableStateFlow<State<List<Country>>?>(null)

    /**
     * Has no value until the first save, and its results also feed the loading flag.
     */
    internal val saveUserInformation = MutableLiveData<State<Unit>>()

    private val firstnameData = MutableStateFlow("")
    private val lastnameData = MutableStateFlow("")
    private val birthdayData = MutableStateFlow<LocalDate?>(null)

    private val streetData = MutableStateFlow("")
    private val streetNumberData = MutableStateFlow("")
    private val postalData = MutableStateFlow("")
    private val cityData = MutableStateFlow("")
    private val countryData = MutableStateFlow<Country?>(null)

    /**
     * Nullable and starting at null, so the phone section counts as incomplete until a non-blank
     * number is set.
     */
    private val phoneNumberData = MutableStateFlow<String?>(null)

    internal val personalDataComplete = MutableStateFlow(false)
    internal val addressComplete = MutableStateFlow(false)
    internal val phoneComplete = MutableStateFlow(false)

    /**
     * Gets no value until `setRequiredData` has run, because the job that writes it filters out a
     * null `requiredData`.
     */
    internal val canNavigateData = MediatorLiveData<Boolean>()
    internal val requiredData = MutableStateFlow<RequiredFields?>(null)
    internal val loading = MutableStateFlow(false)
    internal val ptNovaConnection = MutableStateFlow<State<Boolean>>(State.idle(false))

    init {
        // Loading while any of the sources reports a loading state
        viewModelScope.launchSingle(Task.LOADING) {
            // `combine` waits for every source to emit once, so the `onStart(false)` is needed for
            // the saved-state LiveData, which emits nothing before the first save; a null state in
            // the other sources counts as not loading.
            combine(
                userInformation.map { it?.isLoading == true },
                countryList.map { it?.isLoading == true },
                saveUserInformation.asFlow().map { it.isLoading }.onStart { emit(false) },
                ptNovaConnection.map { it.isLoading }
            ) { states -> states.any { it } }
                .collect { loading.value = it }
        }

        // Navigation is allowed once every required section is complete
        viewModelScope.launchSingle(Task.REQUIRED_FIELDS) {
            // `flatMapLatest` drops the old completeness combination when a new requirement set
            // arrives. For example, if `personalData` is required and the others are not, the
            // result is true exactly when `personalDataComplete` is true, whatever the address and
            // phone flags hold.
            requiredData
                .filterNotNull()
                .flatMapLatest { required ->
                    combine(personalDataComplete, addressComplete, phoneComplete) { personal, address, phone ->
                        (!required.personalData || personal) &&
                            (!required.address || address) &&
                            (!required.phone || phone)
                    }
                }
                .collect { canNavigateData.value = it }
        }

        viewModelScope.launchSingle(Task.VALIDATE_PERSONAL_DATA) {
            // A name made only of spaces counts as missing because of `isNotBlank`; for example,
            // firstname "Anna", lastname " " and any birthday give false.
            combine(firstnameData, lastnameData, birthdayData) { firstname, lastname, birthday ->
                personalDataComplete.value =
                    firstname.isNotBlank() && lastname.isNotBlank() && birthday != null
            }.collect()
        }

        viewModelScope.launchSingle(Task.VALIDATE_ADDRESS) {
            // The address counts as complete only when all four text fields are non-blank and a
            // country is selected.
            combine(
                streetData,
                streetNumberData,
                postalData,
                cityData,
                countryData
            ) { street, streetNumber, postal, city, country ->
                addressComplete.value = street.isNotBlank() && streetNumber.isNotBlank() &&
                    postal.isNotBlank() && city.isNotBlank() && country != null
            }.collect()
        }

        viewModelScope.launchSingle(Task.USER_INFORMATION) {
            userRepository.getUserInformation().collect { userInformation.value = it }
        }

        viewModelScope.launchSingle(Task.PT_NOVA) {
            ptNovaRepository.connection().collect { ptNovaConnection.value = it }
        }

        viewModelScope.launchSingle(Task.COUNTRY_LIST) {
            userRepository.getCountryList().collect { countryList.value = it }
        }
    }

    /**
     * Sections that are not required are still written whenever they are complete, and incomplete
     * sections are skipped without any error.
     */
    fun saveUserInformation(state: (State<Unit>) -> Unit) {
        viewModelScope.launchSingle(Task.SAVE) {
            if (personalDataComplete.value) {
                // `personalDataComplete` is only set to true while `birthdayData` is non-null, so
                // this check is what guards the `!!`.
                userUpdateRepository.setPersonalData(
                    firstnameData.value,
                    lastnameData.value,
                    birthdayData.value!!
                )
            }

            if (addressComplete.value) {
                userUpdateRepository.setAddress(
                    streetData.value,
                    streetNumberData.value,
                    postalData.value,
                    cityData.value,
                    countryData.value!!
                )
            }

            // Stays false unless `setRequiredData` has started the phone validation job, so the
            // phone is not saved before then.
            if (phoneComplete.value) {
                phoneNumberData.value?.let { phoneNumber ->
                    userUpdateRepository.setPhonenumber(phoneNumber = "+$phoneNumber")
                }
            }

            // Each emitted result goes to the LiveData and then to the callback, so observers and
            // the caller see the same sequence of states.
            userUpdateRepository.applyChanges().collect { result ->
                saveUserInformation.value = result
                state(result)
            }
        }
    }

    fun canNavigate(): LiveData<Boolean> = canNavigateData

    fun requiredData(): Flow<RequiredFields> = requiredData.filterNotNull()

    fun userInformation(): Flow<State<UserInformation>> = userInformation.filterNotNull()

    fun countryList(): Flow<State<List<Country>>> = countryList.filterNotNull()

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun loading(): MutableStateFlow<Boolean> = loading

    fun ptNovaConnection(): MutableStateFlow<State<Boolean>> = ptNovaConnection

    /**
     * Only the first entry of each validation type counts, and a type that is missing from the
     * list is treated as not required. For example, a list holding only a required Address entry
     * gives `RequiredFields(false, true, false)`.
     */
    fun setRequiredData(list: List<UserValidation>) {
        requiredData.value = RequiredFields(
            personalData = list.firstOrNull { it is UserValidation.Personal }?.required ?: false,
            address = list.firstOrNull { it is UserValidation.Address }?.required ?: false,
            phone = list.firstOrNull { it is UserValidation.Phone }?.required ?: false
        )

        // Phone completeness is tracked only from this point on; a null or blank number makes it
        // false.
        viewModelScope.launchSingle(Task.VALIDATE_PHONE) {
            phoneNumberData
                .onEach { phoneNumber -> phoneComplete.value = !phoneNumber.isNullOrBlank() }
                .collect()
        }
    }

    fun firstname(firstname: String) {
        firstnameData.value = firstname
    }

    fun lastname(lastname: String) {
        lastnameData.value = lastname
    }

    fun birthday(birthday: LocalDate?) {
        birthdayData.value = birthday
    }

    fun street(street: String) {
        streetData.value = street
    }

    fun streetNumber(streetNumber: String) {
        streetNumberData.value = streetNumber
    }

    fun postal(postal: String) {
        postalData.value = postal
    }

    fun city(city: String) {
        cityData.value = city
    }

    fun country(country: Country) {
        countryData.value = country
    }

    fun phoneNumber(phoneNumber: String) {
        phoneNumberData.value = phoneNumber
    }

    /**
     * Each flag says whether that section must be complete before `canNavigate` emits true.
     */
    data class RequiredFields(
        val personalData: Boolean,
        val address: Boolean, val phone: Boolean
    )

    /**
     * Keys passed to `launchSingle`, one for each job this view model starts.
     */
    enum class Task {
        LOADING, REQUIRED_FIELDS,
        VALIDATE_PERSONAL_DATA,

        VALIDATE_ADDRESS,

        VALIDATE_PHONE,

        USER_INFORMATION, COUNTRY_LIST,

        SAVE, PT_NOVA,
    }
}
