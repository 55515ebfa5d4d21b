/*
 * Runs a two-step company registration form and publishes each UI change through bmmState.
 * onViewCreated searches for the current user. If the user has no status or is unlinked, the form
 * shows a single code field. submitData resolves that code, replaces the form with the fields the
 * backend returns and later submits the user's values together with the code. bmmFormDataMap,
 * verificationCode and the two display flags are the shared state behind both steps. Each emitted
 * BmmRegistrationState sets only the fields relevant to that event and leaves the rest null.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration.viewmodel

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse

import de.lorrerel.bmm.BmmConstants
import de.lorrerel.bmm.R
import de.lorrerel.bmm.firmenkonto.ui.registration.adapter.BmmRegistrationDataManager
import de.lorrerel.bmm.firmenkonto.ui.registration.delegates.BmmVerificationMapHolder
import de.lorrerel.bmm.network.model.backend.BmmStatus
import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.bmm.network.model.backend.BmmUserSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmVerificationField
import de.lorrerel.bmm.network.model.backend.BmmVerificationFieldValue
import de.lorrerel.bmm.network.model.backend.VerificationFieldKey
import de.lorrerel.bmm.network.model.backend.VerificationFieldType
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeRequest
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeResponse
import de.lorrerel.bmm.network.model.backend.userV2.BmmUserRequest
import de.lorrerel.bmm.network.model.exception.MasterContractNotFoundException
import de.lorrerel.bmm.network.model.exception.UserNotFoundException
import de.lorrerel.bmm.network.repository.BmmRepository
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.network.ErrorData
import de.lorrerel.shared.network.network.NetworkResult
import de.lorrerel.shared.utils.IStringProvider
import de.lorrerel.shared.utils.customviews.loadingswitcher.OnRetry
import de.lorrerel.shared.utils.extensions.exhaustive
import de.lorrerel.shared.utils.extensions.immutable
import de.lorrerel.shared.utils.extensions.isNetworkException
import de.lorrerel.shared.utils.extensions.isNullOrFalse
import de.lorrerel.shared.utils.extensions.parseDateStringToFormat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * View model for BMM registration
 */
internal class BmmRegistrationViewModel(
    private val bmmRepository: BmmRepository,
    private val stringProvider: IStringProvider
) : ViewModel() {

    /**
     * Null while the user is on the code step. It is set once the code resolves and cleared by
     * onBackPressed, and submitData uses it to pick the step.
     */
    private var verificationCode: String? = null
    /**
     * These two flags go into every createAdapterList call: the code step shows the header, and
     * the second step shows terms instead.
     */
    private var showHeader = true
    private var showTermsAndConditions = false
    /**
     * Holds the last search response, which is the only source of prefilled values for read-only
     * fields in the second step.
     */
    private var userData: BmmUserResponse? = null

    private val mutableBmmState = MutableLiveData<BmmRegistrationState>()

    val bmmState: LiveData<BmmRegistrationState> = mutableBmmState.immutable()

    /**
     * Maps each visible field to its current text. The map is handed by reference to
     * BmmVerificationMapHolder, so clear and put calls here are visible there too.
     */
    private val bmmFormDataMap: MutableMap<BmmVerificationField, String> = mutableMapOf()

    /**
     * The only field of the first step; this same instance is used to insert and to read the
     * entered code.
     */
    private val verificationFieldCode = BmmVerificationField(
        BmmConstants.TEXT_INPUT_CODE_KEY,
        stringProvider.getString(R.string.bmm_register_label),
        VerificationFieldType.String,
        stringProvider.getString(R.string.bmm_register_description),
        false
    )

    /**
     * Every property is nullable and defaults to null, so one instance can carry a loading flag, a
     * list, an error or a result on its own.
     */
    data class BmmRegistrationState(
        val adapterList: List<AdapterData<*>>? = null,
        val submitButtonEnabled: Boolean? = null,
        val bmmUserResponse: BmmUserResponse? = null,
        val isLoading: Boolean? = null,
        val fullscreenErrorData: ErrorData.FullScreenErrorData? = null,
        val snackbarErrorData: ErrorData.SnackbarErrorData? = null,
        @StringRes val dialogTextRes: Int? = null
    )

    fun onViewCreated() {
        // Publishes the map instance before any branch, so the holder shares it even after later
        // clears.
        BmmVerificationMapHolder.verificationDataMap = bmmFormDataMap

        // A non-empty map means the form was already built, so the list is rebuilt from the kept
        // values instead of searching again.
        if (bmmFormDataMap.isNotEmpty()) {
            val list = BmmRegistrationDataManager.createAdapterList(
                bmmFormDataMap,
                showHeader,
                showTermsAndConditions
            )
            mutableBmmState.value = BmmRegistrationState(
                adapterList = list,
                submitButtonEnabled = shouldEnableSubmitButton(),
                isLoading = false
            )
            return
        }

        // With an empty map the user is searched with a default request; on failure a fullscreen
        // error is shown whose retry runs this method again.
        viewModelScope.launch {
            runCatching {
                postLoadingState(true)
                bmmRepository.searchUser(BmmUserSearchRequest())
            }.onSuccess { searchResponse ->
                onBmmUserDataSuccessfullyLoaded(searchResponse)
            }.onFailure { exception ->
                Timber.e(exception)
                postFullscreenError(exception) {
                    onViewCreated()
                }
            }
        }
    }

    /**
     * Whether verificationCode is set decides the step: without a code the entered code is
     * resolved, otherwise the second-step values are sent.
     */
    fun submitData() = bmmFormDataMap.let {
        if (verificationCode == null) {
            resolveMasterContractCode()
        } else {
            submit2ndStepData()
        }
    }

    /**
     * Stores the text for the field and emits only the button flag, so the adapter list is not
     * re-sent on each keystroke.
     */
    fun onTextChanged(
        textInputType: BmmVerificationField,
        text: String
    ) {
        bmmFormDataMap[textInputType] = text
        mutableBmmState.value = BmmRegistrationState(
            submitButtonEnabled = shouldEnableSubmitButton()
        )
    }

    /**
     * Rebuilds the whole list from the current map and flags, using postValue rather than setting
     * the value directly.
     */
    fun refreshList() =
        mutableBmmState.postValue(
            BmmRegistrationState(
                adapterList = BmmRegistrationDataManager.createAdapterList(
                    bmmFormDataMap,
                    showHeader,
                    showTermsAndConditions
                ),
                submitButtonEnabled = shouldEnableSubmitButton()
            )
        )

    private fun resolveMasterContractCode() {
        viewModelScope.launch {
            // A missing code entry is sent as an empty string rather than skipped.
            val code = bmmFormDataMap[verificationFieldCode]?.trim() ?: ""
            val request = ResolveMasterContractCodeRequest(code)

            bmmRepository.resolveMasterContractCode(request)
                .collect {
                    // Loading results toggle the spinner, errors go to handleError with this
                    // method as retry, and a success is checked before moving on.
                    when (it) {
                        is NetworkResult.Loading -> postLoadingState(it.loading)
                        is NetworkResult.Error -> handleError(it.throwable) { resolveMasterContractCode() }
                        is NetworkResult.Success -> {
                            postLoadingState(false)
                            // A null response, null field list or empty field list all count as
                            // failure and show the generic dialog, with a retry that does nothing.
                            if (it.response?.verificationFields?.isNotEmpty() == true) {
                                onBmmCodeValidationSuccessfulV2(it.response)
                            } else {
                                handleError(Exception()) { }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Sends the second-step values as a request built from the code resolved in the first step.
     */
    @VisibleForTesting
    internal fun submit2ndStepData() {
        viewModelScope.launch {
            postLoadingState(true)

            // Keeps only fields whose isReadOnly is null or false. For example, a prefilled
            // read-only first name is not sent, while an editable field is.
            val map = bmmFormDataMap
                .filter { it.key.isReadOnly.isNullOrFalse() }
                .mapValues {
                    when (it.key.type) {
                        VerificationFieldType.String -> BmmVerificationFieldValue.BmmVerificationString(
                            VerificationFieldType.String,
                            it.value
                        )
                        // Date input is converted from the German format to an ISO string, and
                        // that string is then parsed into a klock date value.
                        VerificationFieldType.Date -> {
                            val parsedDate = it.value.parseDateStringToFormat(
                                SharedConstants.DATE_FORMAT_GERMAN,
                                SharedConstants.DATE_FORMAT_ISO
                            )!!

                            BmmVerificationFieldValue.BmmVerificationDate(
                                VerificationFieldType.Date,
                                DateFormat(SharedConstants.DATE_FORMAT_ISO).parse(parsedDate)
                            )
                        }
                    }.exhaustive
                }.asIterable().associate { entry ->
                    entry.key.key to entry.value
                }

            // The built map is keyed by each field's key string, because associate rewrites the
            // field objects to entry.key.key.
            val request = BmmUserRequest(verificationCode, map)

            bmmRepository.submitUser(request).collect {
                when (it) {
                    is NetworkResult.Loading -> postLoadingState(it.loading)
                    is NetworkResult.Error -> handleError(it.throwable) { submit2ndStepData() }
                    is NetworkResult.Success -> {
                        // Only a response with a status counts as a result; a null status is
                        // routed through handleError as a UserNotFoundException.
                        if (it.response?.status != null) {
                            mutableBmmState.postValue(BmmRegistrationState(bmmUserResponse = it.response))
                        } else {
                            handleError(UserNotFoundException()) {}
                        }
                    }
                }
            }
        }
    }

    /**
     * all returns true on an empty map. So after onBackPressed clears the map, the emitted state
     * has submitButtonEnabled = true.
     */
    private fun shouldEnableSubmitButton() = bmmFormDataMap.values.all { it.isNotBlank() }

    /**
     * Posts a state with only isLoading set, so list and error fields are null in that emission.
     */
    private fun postLoadingState(isLoading: Boolean) {
        mutableBmmState.postValue(
            BmmRegistrationState(
                isLoading = isLoading
            )
        )
    }

    private fun onBmmCodeValidationSuccessfulV2(
        resolveMasterContractCodeResponse: ResolveMasterContractCodeResponse?
    ) {
        // The code must be read before the map is cleared a few lines below, or it would be lost.
        this.verificationCode = bmmFormDataMap[verificationFieldCode]?.trim()
        showHeader = false
        showTermsAndConditions = true

        bmmFormDataMap.clear()

        // A read-only field is added only when getReadOnlyValue gives non-blank text. A read-only
        // birthdate with no birthdate on the user is therefore left out of the form.
        resolveMasterContractCodeResponse?.verificationFields?.forEach {
            if (it.isReadOnly == true) {
                val readOnlyValue = getReadOnlyValue(it.key)
                if (readOnlyValue.isNotBlank()) {
                    bmmFormDataMap[it] = readOnlyValue
                }
                return@forEach
            }

            // Editable fields start empty, so the submit button stays disabled until each one has
            // text.
            bmmFormDataMap[it] = ""
        }

        val list = BmmRegistrationDataManager.createAdapterList(
            bmmFormDataMap,
            showHeader,
            showTermsAndConditions
        )
        mutableBmmState.postValue(
            BmmRegistrationState(
                adapterList = list,
                submitButtonEnabled = shouldEnableSubmitButton(),
                isLoading = false
            )
        )
    }

    private fun onBmmUserDataSuccessfullyLoaded(searchResponse: BmmUserResponse) {
        userData = searchResponse

        // A null or unlinked status leads to the code step; any other status is posted straight
        // through as the result.
        when (searchResponse.status == null || searchResponse.status == BmmStatus.unlinked) {
            true -> {
                // Clearing first ensures the code field is the only entry in the map.
                bmmFormDataMap.clear()
                bmmFormDataMap[verificationFieldCode] = ""

                val list = BmmRegistrationDataManager.createAdapterList(
                    bmmFormDataMap,
                    showHeader,
                    showTermsAndConditions
                )
                mutableBmmState.postValue(
                    BmmRegistrationState(
                        adapterList = list,
                        submitButtonEnabled = shouldEnableSubmitButton(),
                        isLoading = false
                    )
                )
            }
            else -> {
                mutableBmmState.postValue(
                    BmmRegistrationState(
                        bmmUserResponse = searchResponse
                    )
                )
            }
        }
    }

    /**
     * Network failures get a fullscreen error that reruns doOnRetry. A missing master contract
     * gets its own dialog text, and everything else gets the generic dialog.
     */
    private fun handleError(
        throwable: Throwable,
        doOnRetry: () -> Unit
    ) {
        if (throwable.isNetworkException()) {
            postFullscreenError(throwable) { doOnRetry() }
        } else if (throwable is MasterContractNotFoundException) {
            mutableBmmState.postValue(
                BmmRegistrationState(
                    isLoading = false,
                    dialogTextRes = R.string.bmm_error_message_master_contract_not_found
                )
            )
        } else {
            mutableBmmState.postValue(
                BmmRegistrationState(
                    isLoading = false,
                    dialogTextRes = R.string.bmm_error_message
                )
            )
        }
    }

    /**
     * Wraps the lambda in an OnRetry object so the fullscreen error view can call it back.
     */
    private fun postFullscreenError(throwable: Throwable, onRetry: () -> Unit) =
        mutableBmmState.postValue(
            BmmRegistrationState(
                fullscreenErrorData = ErrorData.FullScreenErrorData(
                    throwable,
                    object : OnRetry { override fun retry() = onRetry() }
                )
            )
        )

    /**
     * Returns the map of form fields and their values.
     */
    fun getVerificationFieldsMap(): Map<BmmVerificationField, String> = bmmFormDataMap

    /**
     * Checks if we are able to navigate back within this Fragment state
     */
    fun onBackPressed(): Boolean =
        when (verificationCode != null) {
            // Only in the second step: it resets the flags and map to the first-step setup and
            // shows an empty list while loading.
            true -> {
                verificationCode = null
                bmmFormDataMap.clear()
                showHeader = true
                showTermsAndConditions = false
                mutableBmmState.value = BmmRegistrationState(
                    adapterList = listOf(),
                    submitButtonEnabled = shouldEnableSubmitButton(),
                    isLoading = true
                )
                // reload the first step after a short delay
                viewModelScope.launch {
                    // With the map now empty, onViewCreated takes the search path, which rebuilds
                    // the code field from fresh user data.
                    delay(100)
                    onViewCreated()
                }
                true
            }
            // On the code step the press is not consumed and false goes back to the caller.
            false -> false
        }

    /**
     * Matches a backend key against lowercase enum names, such as "firstname", and returns the
     * loaded user's value. The birthdate is formatted in the German date format.
     */
    private fun getReadOnlyValue(key: String): String {
        val firstnameKey = VerificationFieldKey.Firstname.name.lowercase()
        val lastnameKey = VerificationFieldKey.Lastname.name.lowercase()
        val birthdateKey = VerificationFieldKey.Birthdate.name.lowercase()

        // Unknown keys and missing user data give an empty string, which leaves that read-only
        // field out of the form.
        return when (key) {
            firstnameKey -> userData?.firstname ?: ""
            lastnameKey -> userData?.lastname ?: ""
            birthdateKey -> userData?.birthdate?.format(SharedConstants.DATE_FORMAT_GERMAN) ?: ""
            else -> ""
        }
    }
}
