/*
 * Holds the account screen's state and actions. It merges loading flags, user data, countries,
 * section expansion and scroll position into one StateFlow, and runs collectors on viewModelScope
 * for login state, user information, countries and contract ids. User information is fetched only
 * while the login state is REGISTERED. That happens either through the lazy, debounced pipeline
 * that reload() starts or through reloadUserInfo(), which forces an update and signals
 * userDataUpdated once. Both paths start a profile image load when the user has an image id,
 * errors go to the throwable() stream, and the expand methods keep at most one section open.
 */
package de.syrozo.nuernbergmobil.account.view.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.data.State
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.account.data.usecase.UserDataUpdated
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository
import de.syrozo.core.validation.domain.use_case.GetLoginState
import de.syrozo.nuernberg.mobil.crm.MessengerModuleApi
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.toMessengerGroupType
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update

/**
 * Task values key the jobs started through launchSingle and looked up in jobs.
 */
@ExperimentalCoroutinesApi
@HiltViewModel
class AccountViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val userRepository: UserRepository,
    private val paymentProviderRepository: PaymentProviderRepository,
    private val nasNavigationProvider: NasNavigationProvider,
    private val getLoginState: GetLoginState,
    internal val userDataUpdated: UserDataUpdated
) : BaseViewModel<AccountViewModel.Task>() {

    /**
     * Defaults for state before any source changes; isInfoExpanded is true to match _expandInfo,
     * so the info section starts open.
     */
    private val initialUiState = AccountUiState(
        isLoading = false,
        isProfileImageLoading = false,
        userInformation = null,
        countries = null,
        isMyAccountExpanded = false,
        isAccountConnectionExpanded = false,
        isContactExpanded = false,
        isSettingsExpanded = false,
        isInfoExpanded = true,
        scrollPosition = 0
    )

    /**
     * Trigger for the user-information pipeline. It starts as null, which filterNotNull skips, and
     * a StateFlow drops a value equal to its current one, so once it holds Unit further emits of
     * Unit do not pass on.
     */
    internal val reloadChannel = MutableStateFlow<Unit?>(null)
    internal val _loading = MutableStateFlow(false)
    /**
     * No replay: login states emitted while nobody collects loggedIn() are not stored.
     */
    internal val _loginState = MutableSharedFlow<LoginState>()
    /**
     * Null until the first request state arrives; the LOADING job counts null as not loading.
     */
    internal val _userInformation = MutableStateFlow<State<UserInformation>?>(null)
    internal val _countries = MutableStateFlow<State<List<Country>>?>(null)
    /**
     * Mirror of the flow from logPayCustomer(); it only gets values while a caller collects that
     * flow.
     */
    private val logPayCustomer = MutableSharedFlow<State<Boolean>>()
    internal val _userProfileImage = MutableStateFlow<Bitmap?>(null)
    internal val _throwable = MutableSharedFlow<Throwable>()
    private val _uploadingProfileImage = MutableStateFlow(false)
    /**
     * Replays the latest id to each new collector until resetMasterContractReplayCache() clears
     * it.
     */
    internal val _masterContractId = MutableSharedFlow<String?>(replay = 1)

    private val _expandMyAccount = MutableStateFlow(false)
    private val _expandAccountConnection = MutableStateFlow(false)
    private val _expandContact = MutableStateFlow(false)
    private val _expandSettings = MutableStateFlow(false)
    private val _expandInfo = MutableStateFlow(true)
    private val _scroll = MutableStateFlow<Int>(0)

    /**
     * Get the current state for view.
     */
    val state: StateFlow<AccountUiState> = MutableStateFlow(initialUiState)
        .combine(_loading) { state, loading ->
            state.copy(isLoading = loading)
        }.combine(_uploadingProfileImage) { state, isProfilePictureUploading ->
            state.copy(
                isProfileImageLoading = isProfilePictureUploading
            )
        }.combine(_userInformation) { state, userInformation ->
            state.copy(
                userInformation = userInformation
            )
        }.combine(_countries) { state, countries ->
            state.copy(countries = countries)
        }.combine(_expandMyAccount) { state, expand ->
            state.copy(isMyAccountExpanded = expand)
        }.combine(_expandAccountConnection) { state, expand ->
            state.copy(isAccountConnectionExpanded = expand)
        }.combine(_expandContact) { state, expand ->
            state.copy(isContactExpanded = expand)
        }.combine(_expandSettings) { state, expand ->
            state.copy(isSettingsExpanded = expand)
        }.combine(_expandInfo) { state, expand ->
            state.copy(isInfoExpanded = expand)
        }.combine(_scroll) { state, position ->
            state.copy(scrollPosition = position)
        }.stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = initialUiState
        )

    /**
     * All coroutines started here run on viewModelScope and are cancelled when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch {
            // Each login state is forwarded as-is; with no subscriber the emitted value is
            // dropped.
            getLoginState().collect { _loginState.emit(it) }
        }

        // Started lazily by reload()
        viewModelScope.launchSingle(
            key = Task.USERINFORMATION,
            start = CoroutineStart.LAZY
        ) {
            // The 500 ms debounce merges reload() calls closer together than that into one
            // request. Each flatMapLatest cancels the previous inner flow, so a newer login state
            // discards an in-flight user request.
            reloadChannel.filterNotNull()
                .debounce(500)
                .flatMapLatest { authRepository.loginState() }
                .flatMapLatest { loginState ->
                    if (loginState == LoginState.REGISTERED) {
                        // onSuccess starts the profile image load only when imageid is non-null;
                        // otherwise _userProfileImage keeps its value.
                        userRepository.getUserInformation(
                            onSuccess = { userInfo ->
                                userInfo.imageid?.let {
                                    loadUserProfileImage(State.Idle(userInfo))
                                }
                            },
                            onError = {
                                _throwable.emit(it)
                            }
                        )
                    } else {
                        // For any state other than REGISTERED nothing is emitted, so
                        // _userInformation keeps its last value.
                        emptyFlow()
                    }
                }
                .collect { _userInformation.value = it }
        }

        // Started right away, unlike the lazy USERINFORMATION job.
        viewModelScope.launchSingle(
            key = Task.LOADING
        ) {
            // combine waits until both sources have emitted. logPayCustomer has no replay, so this
            // job sets _loading only after logPayCustomer() has been collected and produced a
            // value. Example: user info Loading and LogPay Idle give true.
            combine(
                _userInformation.map { it is State.Loading },
                logPayCustomer.map { it is State.Loading }
            ) { loadingStates ->
                loadingStates.any { it }
            }.collect { _loading.value = it }
        }

        viewModelScope.launch {
            // Every id, including null, goes into the replaying _masterContractId.
            nasNavigationProvider.masterContractIdForBmm().collect { _masterContractId.emit(it) }
        }

        viewModelScope.launch {
            // The country request and its collection run on Dispatchers.Default. onSuccess is
            // empty because each emitted state is written to _countries below.
            withContext(Dispatchers.Default) {
                userRepository.getAllCountries(
                    onSuccess = {},
                    onError = { _throwable.emit(it) }
                ).collect { _countries.emit(it) }
            }
        }
    }

    /**
     * Returns a cold flow; each value is copied into logPayCustomer for the loading flag only
     * while the caller collects it.
     */
    fun logPayCustomer(): Flow<State<Boolean>> =
        paymentProviderRepository.isLogPayCustomer().onEach {
            logPayCustomer.emit(it)
        }

    fun loggedIn(): SharedFlow<LoginState> = _loginState

    fun throwable(): SharedFlow<Throwable> = _throwable.asSharedFlow()

    fun masterContractId(): SharedFlow<String?> = _masterContractId

    /**
     * Returns the mutable flow itself, so callers can also set the bitmap.
     */
    fun userProfileImage(): MutableStateFlow<Bitmap?> = _userProfileImage

    /**
     * Clears the provider's cache as well as the local replay, so a new collector of
     * masterContractId() sees no old id until a new one is emitted.
     */
    fun resetMasterContractReplayCache() {
        nasNavigationProvider.resetMasterContractReplayCache()
        _masterContractId.resetReplayCache()
    }

    /**
     * A lazy job that has not started reports isActive false, so this check lets the first call
     * start it; start() does nothing for a job that has completed or been cancelled.
     */
    fun reload() {
        if (jobs[Task.LOGGEDIN]?.isActive == false) {
            jobs[Task.LOGGEDIN]?.start()
        }
        if (jobs[Task.USERINFORMATION]?.isActive == false) {
            jobs[Task.USERINFORMATION]?.start()
        }
        viewModelScope.launchSingle(
            key = Task.RELOAD
        ) {
            // The lazily started collector still sees this value, because reloadChannel is a
            // StateFlow that keeps it.
            reloadChannel.emit(Unit)
        }
    }

    /**
     * Fetches user information with shouldUpdateUser = true and ends after the first Idle state.
     * onEach calls userDataUpdated() for that state, then take(1) cancels the upstream. The states
     * are not written to _userInformation, and while the user is not REGISTERED the job keeps
     * waiting on login state.
     */
    fun reloadUserInfo() {
        viewModelScope.launchSingle(
            key = Task.FORCE_RELOAD
        ) {
            authRepository.loginState()
                .flatMapLatest {
                    if (it == LoginState.REGISTERED) {
                        userRepository.getUserInformation(
                            onSuccess = { userInfo ->
                                userInfo.imageid?.let {
                                    loadUserProfileImage(State.Idle(userInfo))
                                }
                            },
                            onError = {
                                _throwable.emit(it)
                            },
                            shouldUpdateUser = true
                        )
                    } else {
                        emptyFlow()
                    }
                }
                .onEach {
                    if (it is State.Idle) {
                        userDataUpdated()
                    }
                }
                .filterIsInstance<State.Idle<*>>()
                .take(1)
                .collect()
        }
    }

    /**
     * Each non-null logout state is passed to renderState as it arrives.
     */
    fun logout(
        renderState: (State<Unit>) -> Unit
    ) {
        viewModelScope.launchSingle(
            key = Task.LOGOUT
        ) {
            authRepository.logout()
                .filterNotNull()
                .collect { renderState(it) }
        }
    }

    /**
     * _loading is set when collection of the delete flow starts; the results go to
     * AccountViewModelDeleteResultCollector together with this view model and renderDelete.
     */
    fun deleteAccount(
        renderDelete: () -> Unit
    ) {
        viewModelScope.launch {
            userRepository.deleteAccount()
                .onStart {
                    _loading.value = true
                }
                .collect(AccountViewModelDeleteResultCollector(this@AccountViewModel, renderDelete))
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping calls do not cancel each other.
     */
    fun loadUserProfileImage(
        userInformationState: State<UserInformation>
    ) {
        viewModelScope.launch {
            AccountViewModelProfileImageLambda(userInformationState, this@AccountViewModel)()
        }
    }

    /**
     * The upload flag stays true until one of the callbacks runs. On success, reloadUserInfo() is
     * started before the flag is cleared, so the user data is fetched again. The image is sent at
     * compression quality 100 under the name "image".
     */
    fun uploadImage(
        inputStream: InputStream,
        userId: String
    ) {
        viewModelScope.launch {
            _uploadingProfileImage.value = true
            MessengerModuleApi.uploadImage(
                imageName = "image",
                inputStream = inputStream,
                userId = userId,
                compressionQualityBetweenZeroAnd100 = 100,
                onSuccess = {
                    reloadUserInfo()
                    _uploadingProfileImage.value = false
                },
                onError = {
                    viewModelScope.launch {
                        // Emitted in its own coroutine, so the flag below is cleared without
                        // waiting for a collector of throwable().
                        _throwable.emit(it)
                    }
                    _uploadingProfileImage.value = false
                }
            )
        }
    }

    /**
     * Expanding a section collapses the other four, while collapsing only touches this one, so all
     * sections can be closed. The nested calls pass false and so do not recurse further. Example:
     * expandContact(true) leaves only isContactExpanded true.
     */
    fun expandMyAccount(expanded: Boolean) {
        _expandMyAccount.update { expanded }
        if (expanded) {
            expandAccountConnection(false)
            expandContact(false)
            expandSettings(false)
            expandInfo(false)
        }
    }

    fun expandAccountConnection(expanded: Boolean) {
        _expandAccountConnection.update { expanded }
        if (expanded) {
            expandMyAccount(false)
            expandContact(false)
            expandSettings(false)
            expandInfo(false)
        }
    }

    fun expandContact(expanded: Boolean) {
        _expandContact.update { expanded }
        if (expanded) {
            expandMyAccount(false)
            expandAccountConnection(false)
            expandSettings(false)
            expandInfo(false)
        }
    }

    fun expandSettings(expanded: Boolean) {
        _expandSettings.update { expanded }
        if (expanded) {
            expandMyAccount(false)
            expandAccountConnection(false)
            expandContact(false)
            expandInfo(false)
        }
    }

    fun expandInfo(expanded: Boolean) {
        _expandInfo.update { expanded }
        if (expanded) {
            expandMyAccount(false)
            expandAccountConnection(false)
            expandContact(false)
            expandSettings(false)
        }
    }

    /**
     * Stored in _scroll and carried into scrollPosition of state.
     */
    fun scrollPosition(position: Int) {
        _scroll.update { position }
    }

    /**
     * Opens the Messenger tab with the service group type as navigation extras; showTab runs in a
     * coroutine on viewModelScope.
     */
    fun navigateToMessengerServiceChannel() {
        viewModelScope.launch {
            nasNavigationProvider.showTab(
                NavigationItem.Tab.Messenger,
                inAppNavigationExtras = InAppNavigationExtras.MessengerGroupTypeData(
                    messengerGroupType = GroupType.service.toMessengerGroupType()
                )
            )
        }
    }

    /**
     * LOGGEDIN is only looked up in reload(); the other keys are passed to launchSingle above.
     */
    enum class Task {
        RELOAD,
        USERINFORMATION,
        LOGGEDIN,
        LOADING,
        FORCE_RELOAD,
        LOGOUT
    }
}
