/*
 * Runs a form that links an existing subscription of type VagAbo, DbRegioAbo or InfraAbo. The map
 * aboFormDataMap, keyed by AboInputField, holds the entered values, and its key set decides which
 * fields the form shows and which must be filled. selectAboType, onVagAboInputTypeSelected and
 * initializeForm rebuild that key set, and refreshList turns it into an adapter list posted
 * through mutableAboState. submitData converts the birth date from the German to the ISO format
 * and calls the connect use case for the selected type. Results are handled by collector objects
 * that receive this view model and call back into handleError, handleIbanSuffixRequiredCase or
 * initializeForm. One-off messages go out as string resource ids on mutableDialogSharedFlow.
 */
package de.lorrerel.abo.feature.abo.ui.registration.viewmodel

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parseDate
import de.lorrerel.abo.AboInterface
import de.lorrerel.abo.R
import de.lorrerel.abo.core.utils.AboConstants
import de.lorrerel.abo.feature.abo.core.exception.DbAboNotFoundException
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.domain.model.AboType.DbRegioAbo
import de.lorrerel.abo.feature.abo.domain.model.AboType.InfraAbo
import de.lorrerel.abo.feature.abo.domain.model.AboType.VagAbo
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.abo.feature.abo.domain.model.exception.IbanSuffixRequiredException
import de.lorrerel.abo.feature.abo.domain.model.exception.UserUnderagedException
import de.lorrerel.abo.feature.abo.domain.usecases.allabos.SearchForAllAbosUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.dbabo.ConnectDbAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.infraabo.ConnectInfraAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.vagabo.ConnectVagAboUseCase
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField
import de.lorrerel.abo.feature.abo.ui.registration.adapter.AboRegistrationDataManager
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboFormHolder
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.network.ErrorData
import de.lorrerel.shared.network.network.NetworkResult
import de.lorrerel.shared.utils.customviews.loadingswitcher.OnRetry
import de.lorrerel.shared.utils.extensions.immutable
import de.lorrerel.shared.utils.extensions.isNetworkException
import de.lorrerel.shared.utils.extensions.parseDateStringToFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class AboRegistrationViewModel(
    private val aboInterface: AboInterface,
    private val connectVagAboUseCase: ConnectVagAboUseCase,
    private val connectDbAboUseCase: ConnectDbAboUseCase,
    private val connectInfraAboUseCase: ConnectInfraAboUseCase,
    private val searchForAllAbosUseCase: SearchForAllAbosUseCase
) : ViewModel() {

    /**
     * Source of the birth date prefill; while it or its birthDate is null, birth date fields start
     * with an empty string.
     */
    internal var aboUser: AboUser? = null
    /**
     * Null means no IBAN field is shown, and shouldEnableSubmitButton then treats the IBAN as
     * complete; otherwise the second element holds the typed suffix that is sent as ibanSuffix.
     */
    internal var ibanSuffixInputField: Pair<AboInputField, String>? = null
    /**
     * Which of the two VAG identifiers the user picked; it is reset to null whenever the
     * subscription type changes.
     */
    internal var selectedVagAboInputField: AboInputField? = null
    /**
     * Set by the collector in init and consumed by selectAboType, which then reloads all data
     * instead of just rebuilding the list.
     */
    internal var userDataUpdated = false

    /**
     * Every post builds a fresh AboRegistrationState with only the members relevant to that event
     * set; all other members stay null.
     */
    internal val mutableAboState = MutableLiveData<AboRegistrationState>()
    val aboState: LiveData<AboRegistrationState> = mutableAboState.immutable()

    /**
     * Created with no replay, so a message emitted while nothing collects the flow is dropped
     * rather than shown later.
     */
    internal val mutableDialogSharedFlow = MutableSharedFlow<Int>()
    val dialogSharedFlow: SharedFlow<Int> = mutableDialogSharedFlow.asSharedFlow()

    /**
     * Must match the initial contents of aboFormDataMap below, which are laid out for a VagAbo
     * form.
     */
    internal var selectedAboType: AboType = AboType.VagAbo
    /**
     * Starts with only an empty Birthdate, so a VagAbo form keeps submit disabled until the user
     * picks an e-ticket or customer number field.
     */
    internal val aboFormDataMap = mutableMapOf<AboInputField, String>(AboInputField.Birthdate to "")

    /**
     * Runs for the whole life of viewModelScope and only raises a flag; no reload happens until
     * the next type change.
     */
    init {
        viewModelScope.launch {
            aboInterface.userPersonalDataUpdatedAndBirthDateAvailable().collect {
                // the user data is reloaded on the next abo type change
                userDataUpdated = true
            }
        }
    }

    fun onViewCreated(savedInstanceState: Bundle?) {
        loadUserAndAboData(savedInstanceState)
    }

    /**
     * Hands both this view model and the optional bundle to UserAndAboDataCollector; selectAboType
     * calls this without a bundle.
     */
    internal fun loadUserAndAboData(savedInstanceState: Bundle? = null) {

        viewModelScope.launch {
            searchForAllAbosUseCase.invoke().collect(UserAndAboDataCollector(this@AboRegistrationViewModel, savedInstanceState))
        }
    }

    /**
     * Optionally restores the saved type and number fields, then optionally overwrites the birth
     * date with the user's own, publishes the map to AboFormHolder and rebuilds the list.
     */
    internal fun initializeForm(
        savedInstanceState: Bundle? = null,
        prefillBirthDate: Boolean = true
    ) {

        if (savedInstanceState != null) {

            // The type is restored first because the when below branches on it.
            savedInstanceState.getParcelable<AboType>(
                AboConstants.SELECTED_ABO_TYPE
            )?.let {
                selectedAboType = it
            }

            when (selectedAboType) {

                VagAbo -> {
                    // onSaveInstanceState writes every key even when its field is absent, and a
                    // null put reads back as null, so only fields that existed before are
                    // restored. If both VAG numbers were saved, both keys end up in the map and
                    // the customer number wins as the selected field.
                    savedInstanceState.getString(AboConstants.E_TICKET_NUMBER)?.let { ticketNumber ->

                        selectedVagAboInputField = AboInputField.EticketNumber

                        aboFormDataMap.remove(AboInputField.DbAboNumber)
                        // mutableMapOf keeps insertion order, so removing Birthdate here and
                        // re-adding it in the prefill step puts it after the number field; with
                        // prefillBirthDate false it stays removed.
                        aboFormDataMap.remove(AboInputField.Birthdate)
                        aboFormDataMap.put(AboInputField.EticketNumber, ticketNumber)
                    }
                    savedInstanceState.getString(AboConstants.VAG_CUSTOMER_NUMBER)?.let { customerNumber ->

                        selectedVagAboInputField = AboInputField.VagAboCustomerNumber

                        aboFormDataMap.remove(AboInputField.DbAboNumber)
                        aboFormDataMap.remove(AboInputField.Birthdate)
                        aboFormDataMap.put(AboInputField.VagAboCustomerNumber, customerNumber)
                    }
                }

                DbRegioAbo -> {

                    aboFormDataMap.remove(AboInputField.EticketNumber)

                    aboFormDataMap.remove(AboInputField.Birthdate)

                    savedInstanceState.getString(AboConstants.DB_ABO_NUMBER)?.let { number ->
                        aboFormDataMap.put(AboInputField.DbAboNumber, number)
                    }
                }

                InfraAbo -> {

                    aboFormDataMap.remove(AboInputField.DbAboNumber)

                    savedInstanceState.getString(AboConstants.CUSTOMER_NUMBER)?.let { customerNumber ->
                        aboFormDataMap.put(AboInputField.CustomerNumber, customerNumber)
                    }
                }
                else -> Unit
            }
        }

        // This replaces any birth date already in the map; the DbRegioAbo form stores it under
        // BirthdateDbAbo instead of Birthdate.
        if (prefillBirthDate) {
            when (selectedAboType) {
                VagAbo, InfraAbo -> aboFormDataMap.put(
                    AboInputField.Birthdate,
                    aboUser?.birthDate?.format(SharedConstants.DATE_FORMAT_GERMAN) ?: ""
                )
                DbRegioAbo -> aboFormDataMap.put(
                    AboInputField.BirthdateDbAbo,
                    aboUser?.birthDate?.format(SharedConstants.DATE_FORMAT_GERMAN) ?: ""
                )
                else -> Unit
            }
        }

        // The current map and IBAN pair are handed to AboFormHolder before the list is rebuilt
        // from them.
        AboFormHolder.aboFormDataMap = aboFormDataMap
        AboFormHolder.ibanInputData = ibanSuffixInputField

        refreshList()
    }

    fun submitData() {

        viewModelScope.launch {
            // Birthdate is tried first and BirthdateDbAbo only if that yields null; when both
            // fail, nothing is submitted and no state is posted.
            var currentApiDateString =
                aboFormDataMap[AboInputField.Birthdate]?.parseDateStringToFormat(
                    SharedConstants.DATE_FORMAT_GERMAN, SharedConstants.DATE_FORMAT_ISO
                )

            if (currentApiDateString == null) {

                currentApiDateString =
                    aboFormDataMap[AboInputField.BirthdateDbAbo]?.parseDateStringToFormat(
                        SharedConstants.DATE_FORMAT_GERMAN, SharedConstants.DATE_FORMAT_ISO
                    )
            }

            currentApiDateString?.let {
                when (selectedAboType) {
                    VagAbo -> connectVagAboV2(it)
                    DbRegioAbo -> connectDbAbo(it)
                    InfraAbo -> connectInfraAbo(it)
                    else -> Unit
                }
            }
        }
    }

    private suspend fun connectVagAboV2(currentApiDateString: String) {

        // An e-ticket number takes precedence over the customer number when both keys are present.
        val eTicketNumberToCheck = aboFormDataMap[AboInputField.EticketNumber]

        // only the first seven characters of the customer number are sent
        val customerNumberToCheck: String? = eTicketNumberToCheck
            ?: aboFormDataMap[AboInputField.VagAboCustomerNumber]?.take(7)

        // The ISO string is parsed back into a klock date and re-serialised with toString;
        // ibanSuffix stays null until an IBAN field has been added.
        connectVagAboUseCase.invoke(
            subscriptionOrCardNumber = customerNumberToCheck?.trim(),
            birthDate = DateFormat(SharedConstants.DATE_FORMAT_ISO)
                .parseDate(currentApiDateString)
                .toString(),
            ibanSuffix = ibanSuffixInputField?.second,
            dryRun = false
        ).collect(VagAboConnectCollector(this))
    }

    /**
     * The first call adds an empty IBAN field, which keeps submit disabled until a suffix is
     * typed. A later call, with the field already present, rebuilds the list and shows the
     * incorrect-IBAN dialog instead.
     */
    internal fun handleIbanSuffixRequiredCase() {

        if (ibanSuffixInputField != null) {

            // postValue lets this run from a collector off the main thread; LiveData delivers only
            // the last value posted before the main thread handles it.
            mutableAboState.postValue(
                AboRegistrationState(
                    adapterList = AboRegistrationDataManager.createAdapterList(
                        aboFormDataMap,
                        selectedAboType,
                        ibanSuffixInputField,
                        selectedVagAboInputField
                    ),
                    submitButtonEnabled = shouldEnableSubmitButton(),
                    isLoading = false
                )
            )

            viewModelScope.launch {
                mutableDialogSharedFlow.emit(R.string.abo_connect_iban_incorrect)
            }
        } else {

            ibanSuffixInputField = AboInputField.Iban to ""

            refreshList()
        }
    }

    private suspend fun connectDbAbo(currentApiDateString: String) {

        // A missing DbAboNumber key is sent as null; a present value is trimmed.
        connectDbAboUseCase.invoke(
            birthDate = DateFormat(SharedConstants.DATE_FORMAT_ISO)
                .parseDate(currentApiDateString)
                .toString(),
            subscriptionNumber = aboFormDataMap[AboInputField.DbAboNumber]?.trim()
        ).collect(DbAboConnectCollector(this))
    }

    private suspend fun connectInfraAbo(currentApiDateString: String) {

        connectInfraAboUseCase.invoke(
            birthDate = DateFormat(SharedConstants.DATE_FORMAT_ISO)
                .parseDate(currentApiDateString)
                .toString(),
            customerNumber = aboFormDataMap[AboInputField.CustomerNumber]?.trim()
        ).collect(InfraAboConnectCollector(this))
    }

    /**
     * Every key except Iban is written into aboFormDataMap, and a key not yet in the map is added,
     * which changes the fields that shouldEnableSubmitButton checks.
     */
    fun onTextChanged(
        aboInputField: AboInputField,
        text: String
    ) {

        if (aboInputField == AboInputField.Iban) {

            ibanSuffixInputField = aboInputField to text
        } else {

            aboFormDataMap[aboInputField] = text
        }

        // setValue must run on the main thread. This state carries only the button flag, and the
        // adapter list stays null.
        mutableAboState.value = AboRegistrationState(
            submitButtonEnabled = shouldEnableSubmitButton()
        )
    }

    /**
     * Rebuilds the whole list from the current map, type, IBAN pair and VAG selection, and clears
     * loading in the same state.
     */
    fun refreshList() {

        mutableAboState.postValue(
            AboRegistrationState(
                adapterList = AboRegistrationDataManager.createAdapterList(
                    aboFormDataMap,
                    selectedAboType,
                    ibanSuffixInputField,
                    selectedVagAboInputField
                ),
                submitButtonEnabled = shouldEnableSubmitButton(),
                isLoading = false
            )
        )
    }

    internal fun handleError(
        throwable: Throwable,
        doOnRetry: () -> Unit
    ) {
        // The order matters: the two domain exceptions are matched before the generic network
        // check, and anything else falls through to the unknown-error dialog.
        when {
            throwable is UserUnderagedException -> {
                mutableAboState.postValue(
                    AboRegistrationState(isLoading = false)
                )

                viewModelScope.launch {
                    mutableDialogSharedFlow.emit(R.string.abo_connect_failed_too_young)
                }
            }
            throwable is DbAboNotFoundException -> {
                // Only a loading reset and the clickable dialog data are posted; no message goes
                // through the shared flow for this case.
                mutableAboState.postValue(
                    AboRegistrationState(
                        isLoading = false,
                        // character range of the clickable part of the dialog text
                        dialogPartiallyClickableTextData = DialogPartiallyClickableTextData(
                            R.string.abo_db_not_found,
                            320,
                            332
                        )
                    )
                )
            }
            throwable.isNetworkException() -> {
                postFullscreenError(throwable) {
                    doOnRetry()
                }
            }
            else -> {
                mutableAboState.postValue(
                    AboRegistrationState(isLoading = false)
                )

                viewModelScope.launch {
                    mutableDialogSharedFlow.emit(R.string.abo_unknown_error)
                }
            }
        }
    }

    /**
     * Wraps the retry callback in PostFullscreenErrorRetry; isLoading is left null in this state.
     */
    internal fun postFullscreenError(
        throwable: Throwable,
        onRetry: () -> Unit
    ) {
        mutableAboState.postValue(
            AboRegistrationState(
                fullscreenErrorData = ErrorData.FullScreenErrorData(
                    throwable,
                    PostFullscreenErrorRetry(onRetry)
                )
            )
        )
    }

    fun shouldEnableSubmitButton(): Boolean {

        // With no IBAN field the check passes; with one it needs non-blank text, so a freshly
        // added empty IBAN field disables submit.
        val ibanInputCompleted = ibanSuffixInputField?.second?.isNotBlank() ?: true

        return when (selectedAboType) {
            VagAbo -> {

                // none is true for an empty map, so a non-VagAbo form with no keys and no IBAN
                // field would enable submit.
                val allInputFieldsCompleted = aboFormDataMap.none {
                    it.value.isBlank()
                }

                // For example, the initial map {Birthdate to "x"} passes the blank check but has
                // neither VAG key, so submit stays disabled.
                val atLeastOneVagInputFieldSelected =
                    aboFormDataMap.containsKey(AboInputField.EticketNumber) ||
                        aboFormDataMap.containsKey(AboInputField.VagAboCustomerNumber)

                ibanInputCompleted
                    && allInputFieldsCompleted
                    && atLeastOneVagInputFieldSelected
            }
            else -> {

                val allInputFieldsCompleted = aboFormDataMap.none {
                    it.value.isBlank()
                }

                ibanInputCompleted && allInputFieldsCompleted
            }
        }
    }

    fun selectAboType(aboType: AboType) {

        // Choosing the already selected type does nothing, so entered values survive a repeated
        // tap.
        if (aboType != selectedAboType) {

            selectedAboType = aboType

            selectedVagAboInputField = null
            ibanSuffixInputField = null

            // Every field, the IBAN pair and the VAG choice are dropped; only the keys seeded
            // below remain, with number fields empty and birth dates prefilled.
            aboFormDataMap.clear()

            when (aboType) {
                VagAbo -> {

                    aboFormDataMap.put(
                        AboInputField.Birthdate,
                        aboUser?.birthDate?.format(SharedConstants.DATE_FORMAT_GERMAN) ?: ""
                    )
                }
                DbRegioAbo -> {

                    aboFormDataMap.put(
                        AboInputField.DbAboNumber, ""
                    )

                    aboFormDataMap.put(
                        AboInputField.BirthdateDbAbo,
                        aboUser?.birthDate?.format(SharedConstants.DATE_FORMAT_GERMAN) ?: ""
                    )
                }
                InfraAbo -> {
                    aboFormDataMap.put(
                        AboInputField.Birthdate,
                        aboUser?.birthDate?.format(SharedConstants.DATE_FORMAT_GERMAN) ?: ""
                    )

                    aboFormDataMap.put(
                        AboInputField.CustomerNumber, ""
                    )
                }
                else -> Unit
            }

            // When personal data changed, a full reload replaces the refresh, and the profile
            // completion check is skipped on that path.
            if (userDataUpdated) {
                userDataUpdated = false
                loadUserAndAboData()
            } else {
                refreshList()
                checkUserProfileCompletionState(aboType)
            }
        }
    }

    /**
     * Only the four number fields and the type are saved; birth dates and the IBAN suffix are
     * rebuilt by the prefill in initializeForm or entered again.
     */
    fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putString(
                AboConstants.E_TICKET_NUMBER,
                aboFormDataMap[AboInputField.EticketNumber]
            )
            putString(
                AboConstants.VAG_CUSTOMER_NUMBER,
                aboFormDataMap[AboInputField.VagAboCustomerNumber]
            )
            putString(
                AboConstants.DB_ABO_NUMBER,
                aboFormDataMap[AboInputField.DbAboNumber]
            )
            putString(
                AboConstants.CUSTOMER_NUMBER,
                aboFormDataMap[AboInputField.CustomerNumber]
            )
            putParcelable(
                AboConstants.SELECTED_ABO_TYPE,
                selectedAboType
            )
        }
    }

    /**
     * The parameter shadows the selectedAboType property and is what decides the branch here.
     */
    fun onDateInputFieldClicked(
        selectedAboType: AboType,
        aboInputField: AboInputField,
        enteredData: String
    ) {

        when (selectedAboType) {
            VagAbo, InfraAbo -> {
                mutableAboState.value = AboRegistrationState(
                    datePickerData = DatePickerData(
                        enteredData = enteredData,
                        aboInputField = aboInputField
                    )
                )
            }
            // The DbRegioAbo birth date opens no picker; the profile completion check runs
            // instead.
            DbRegioAbo -> {

                checkUserProfileCompletionState(selectedAboType)
            }
            else -> Unit
        }
    }

    private fun checkUserProfileCompletionState(
        aboType: AboType
    ) {
        viewModelScope.launch {
            aboInterface.userPersonalDataIsComplete().collect(ProfileCompletionCollector(aboType))
        }
    }

    /**
     * Removing the other identifier and Birthdate before re-adding them keeps the birth date after
     * the number in insertion order. Selecting the same field again resets its text to empty.
     */
    fun onVagAboInputTypeSelected(
        selectedInputField: AboInputField
    ) {
        selectedVagAboInputField = selectedInputField
        // The IBAN field is dropped, so the submit check no longer needs a suffix.
        ibanSuffixInputField = null

        when {
            selectedInputField == AboInputField.EticketNumber -> {

                aboFormDataMap.remove(AboInputField.VagAboCustomerNumber)
                aboFormDataMap.remove(AboInputField.Birthdate)
                aboFormDataMap.put(AboInputField.EticketNumber, "")
                aboFormDataMap.put(
                    AboInputField.Birthdate,
                    aboUser?.birthDate?.format(SharedConstants.DATE_FORMAT_GERMAN) ?: ""
                )
            }
            selectedInputField == AboInputField.VagAboCustomerNumber -> {

                aboFormDataMap.remove(AboInputField.EticketNumber)
                aboFormDataMap.remove(AboInputField.Birthdate)
                aboFormDataMap.put(AboInputField.VagAboCustomerNumber, "")
                aboFormDataMap.put(
                    AboInputField.Birthdate,
                    aboUser?.birthDate?.format(SharedConstants.DATE_FORMAT_GERMAN) ?: ""
                )
            }
        }

        refreshList()
    }

    /**
     * Delegates straight to AboInterface with no state change.
     */
    fun navigateToMessengerServiceChannel() {

        aboInterface.navigateToMessengerServiceChannel()
    }

    /**
     * All members default to null, so each emission describes only the event that produced it.
     */
    data class AboRegistrationState(
        val adapterList: List<AdapterData<*>>? = null,
        val submitButtonEnabled: Boolean? = null,
        val navigateToOverviewWithAboUser: AboUser? = null,
        val isLoading: Boolean? = null,
        val fullscreenErrorData: ErrorData.FullScreenErrorData? = null,
        val dialogPartiallyClickableTextData: DialogPartiallyClickableTextData? = null,
        val snackbarErrorData: ErrorData.SnackbarErrorData? = null,
        val datePickerData: DatePickerData? = null
    )

    data class DatePickerData(
        val enteredData: String,
        val aboInputField: AboInputField
    )

    /**
     * clickableFrom and clickableTo are character offsets into the text of stringRes.
     */
    data class DialogPartiallyClickableTextData(
        @StringRes val stringRes: Int,
        val clickableFrom: Int,
        val clickableTo: Int
    )
}
