package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.vehicle.data.entity.Rental
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.Validate
import de.syrozo.core.vehicle.data.repository.RentalRepository
import de.syrozo.core.vehicle.data.repository.VehicleRepository
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.toMessengerGroupType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Holds the state for the problem-report screen and combines the rental, user-information,
 * submission and validation streams behind read-only accessors.
 */
class ReportProblemViewModel @Inject constructor(
    private val rentalRepository: RentalRepository,
    private val vehicleRepository: VehicleRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val nasNavigationProvider: NasNavigationProvider,
    private val validate: Validate
) : BaseViewModel<ReportProblemViewModel.Task>() {

    private val reportRentalState = MutableLiveData<Rental>()
    private val reasonState = MutableLiveData<String>()
    private val reportSubmittedState = MutableSharedFlow<State<Unit>>()
    private val userInformation = MutableLiveData<State<UserInformation>>()

    private val reloadChannel = MutableSharedFlow<Unit>()
    init {
        // Started lazily; reload() starts it and pushes a debounced refresh through reloadChannel.
        viewModelScope.launchSingle(
            key = Task.USERINFORMATION,
            start = CoroutineStart.LAZY
        ) {
            // The 500 ms debounce merges reload() calls made in quick succession, so a single
            // refresh runs after the last of them.
            reloadChannel.debounce(500)
                .flatMapLatest { authRepository.loginState() }
                .flatMapLatest {
                    // Switching on each login state cancels the previous user-information
                    // subscription, so only the current login state drives the result.
                    if (it == LoginState.REGISTERED) {
                        userRepository.getUserInformation()
                    } else {
                        // Non-registered users get an idle state, so observers replace any earlier
                        // user information instead of keeping it.
                        flow { emit(State.idle(null)) }
                    }
                }
                .collect {
                    userInformation.value = it
                }
        }

        viewModelScope.launchSingle(
            key = Task.REPORT_RENTAL
        ) {
            // Mirrors every rental the repository reports, so reportRentalState() always shows the
            // latest one.
            rentalRepository.getReportRentalState().collect { rental ->
                reportRentalState.value = rental
            }
        }
    }

    fun changeReason(value: String) {
        reasonState.value = value
    }

    /**
     * A null rentalId becomes an empty string, and the provider is always VAG_RAD whatever the
     * caller passes.
     */
    fun submitReport(
        rentalId: String?,
        details: String,
        reason: String,
        email: String
    ) {
        viewModelScope.launchSingle(
            key = Task.SUBMIT_REPORT
        ) {
            vehicleRepository.reportProblem(
                rentalId.orEmpty(),
                details,
                reason,
                email,
                VehicleProvider.VAG_RAD
            ).collect {
                // The shared flow has no replay, so a collector sees submission states only if it
                // subscribed before they were emitted.
                reportSubmittedState.emit(it)
            }
        }
    }

    /**
     * With no arguments, this checks the nextBike validations and does nothing afterwards.
     */
    fun validate(
        action: () -> Unit = { },
        validationTypes: List<UserValidation> = UserValidation.nextBike
    ) {
        // Each call starts its own coroutine, so calls made close together run their validations
        // at the same time.
        viewModelScope.launch {
            validate.invoke(validationTypes)
                .collect { validation ->
                    val result = validation.getOrNull()
                    // Failures and every effect other than Done are ignored, so action runs only
                    // once the checks pass, and it runs again for each further Done that is
                    // emitted.
                    if (validation.isSuccess && result is UserValidationEffect.Done) {
                        action()
                    }
                }
        }
    }

    /**
     * Call this to fill userInformation; before the first call, the lazy user-information job has
     * not started.
     */
    fun reload() {
        jobs[Task.LOGGEDIN]?.takeIf { !it.isActive }?.also {
            jobs[Task.LOGGEDIN]?.start()
        }
        // Starts the lazy collector only if it is not already running, so repeated reloads do not
        // restart it.
        jobs[Task.USERINFORMATION]?.takeIf { !it.isActive }?.also {
            jobs[Task.USERINFORMATION]?.start()
        }
        viewModelScope.launchSingle(
            key = Task.RELOAD
        ) {
            // Emitting on the shared flow wakes the debounced pipeline above; no value is stored
            // for collectors that subscribe later.
            reloadChannel.emit(Unit)
        }
    }

    /**
     * The accessors return read-only views, so only this view model can write the state.
     */
    fun reportRentalState(): LiveData<Rental> = reportRentalState
    fun reasonState(): LiveData<String> = reasonState
    fun reportSubmittedState(): SharedFlow<State<Unit>> = reportSubmittedState
    fun userInformation(): LiveData<State<UserInformation>> = userInformation

    /**
     * Opens the Messenger tab on the service group, inside viewModelScope so the work stops when
     * the view model is cleared.
     */
    fun navigateToMessengerServiceChannel() {
        viewModelScope.launch {
            nasNavigationProvider.showTab(
                tab = NavigationItem.Tab.Messenger,
                inAppNavigationExtras = InAppNavigationExtras.MessengerGroupTypeData(GroupType.service.toMessengerGroupType())
            )
        }
    }

    /**
     * Keys that name the coroutine jobs this view model starts and looks up.
     */
    enum class Task {
        VALIDATE_HISTORY,
        REPORT_RENTAL,
        SUBMIT_REPORT,
        USERINFORMATION,
        LOGGEDIN,
        RELOAD
    }
}
