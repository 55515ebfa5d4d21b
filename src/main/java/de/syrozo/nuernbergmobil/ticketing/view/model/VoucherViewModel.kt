/*
 * Drives a voucher purchase screen by turning repository flows into LiveData fields and running
 * the purchase as a cancellable task. During construction, collectors keyed by Task mirror login
 * state, purchase option, product and personalization, and the product from the navigation
 * arguments is selected. Once a logged-in, present user is seen, reloadState triggers
 * reloadPersonalization, which copies the account's names into the personalization.
 * voucherPurchase marks the voucher in the repository, then purchase checks the names and starts
 * the PURCHASE task. The flow it returns cancels that task on an error state or on any terminal
 * effect.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.TicketManager
import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Validity
import de.torvero.common.data.util.toDate
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.ticketing.delegate.TicketingDelegate
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.account.data.repository.UserUpdateRepository
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import de.syrozo.core.ticketing.utils.checkDateInValidDates
import de.syrozo.core.ticketing.utils.getDateWithValidity
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.ShowAddPayment
import de.syrozo.core.validation.domain.use_case.Validate
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import de.syrozo.nuernbergmobil.ticketing.view.ui.VoucherFragmentArgs
import java.time.LocalDate
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class VoucherViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val userRepository: UserRepository,
    private val userUpdateRepository: UserUpdateRepository,
    private val purchaseRepository: PurchaseRepository,
    internal val purchaseOptionRepository: PurchaseOptionRepository,
    private val ticketingDelegate: Optional<TicketingDelegate>,
    private val savedStateHandle: SavedStateHandle,
    private val validate: Validate,
    internal val showAddPayment: ShowAddPayment,
    internal val downloadTicket: DownloadTicket,
    private val ticketManager: TicketManager,
) : BaseViewModel<VoucherViewModel.Task>() {

    /**
     * Keys for the tasks started through launchSingle; cleanCancel looks up the running purchase
     * under jobs[Task.PURCHASE].
     */
    enum class Task {
        LOGGEDIN,
        PURCHASEOPTION,
        PERSONALIZATION,
        LOAD_PERSONALIZATION,
        CHANGE_NAME,
        SELECTED_STATION,
        PURCHASE,
        RELOAD_PERSONALIZATION,
    }

    sealed class PurchaseEffect {

        /**
         * Maps generic effect requests onto PurchaseEffect types; createPurchaseStateEffect
         * discards the ticket list with mapData { }, so only the kind of state (loading, error,
         * data) is passed on as State<Unit>.
         */
        object PurchaseEffectFactoryImpl : PurchaseEffectFactory<PurchaseEffect> {
            override fun createDoneEffect(): PurchaseEffect = Done
            override fun createDownLoadStateEffect(state: State<List<TicketItem>>): PurchaseEffect {
                return DownloadStateEffect(state)
            }
            override fun createStateEffect(state: State<List<TicketItem>>): PurchaseEffect {
                return StateEffect(state)
            }
            override fun createPurchaseStateEffect(state: State<List<TicketResponse>>): PurchaseEffect {
                return PurchaseStateEffect(state.mapData { })
            }
        }

        data object NoFirstName : PurchaseEffect()
        data object NoLastName : PurchaseEffect()
        data object Done : PurchaseEffect()
        /**
         * Open so that one `is StateEffect<*>` branch in purchase covers plain state effects and
         * both data subclasses.
         */
        open class StateEffect<T>(open val state: State<T>) : PurchaseEffect()
        data class PurchaseStateEffect(override val state: State<Unit>) : StateEffect<Unit>(state)
        data class DownloadStateEffect(override val state: State<List<TicketItem>>) : StateEffect<List<TicketItem>>(state)
    }

    internal val product: MutableLiveData<Product> = MutableLiveData()
    internal val personalization: MutableLiveData<Personalization> = MutableLiveData()
    internal val purchaseOption: MutableLiveData<PurchaseOption> = MutableLiveData()
    internal val loggedIn: MutableLiveData<LoginState> = MutableLiveData()
    /**
     * Private and exposed read-only through loading(); the shown code only ever sets it to false,
     * in reloadPersonalization.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    internal val missingUserData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Has no replay, so an emit with no active collector is dropped; the collector below is
     * launched first in init so that the one emit from LOAD_PERSONALIZATION has a subscriber.
     */
    internal val reloadState = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            reloadState.collect {
                reloadPersonalization()
            }
        }
        viewModelScope.launchSingle(Task.LOGGEDIN) {
            authRepository.loginState().collect {
                loggedIn.value = it
                // Clearing personalization on logout means a later purchase call sees a null first
                // name and emits NoFirstName.
                if (!it.isLoggedIn) {
                    personalization.value = null
                }
            }
        }
        viewModelScope.launchSingle(Task.LOAD_PERSONALIZATION) {
            // Waits for the first logged-in state whose user is present, triggers a single reload,
            // and take(1) then ends the task.
            authRepository.loginState()
                .filter { it.isLoggedIn }
                .flatMapConcat { userRepository.isUserPresent }
                .filter { it }
                .take(1).collect {
                    reloadState.emit(Unit)
                }
        }
        viewModelScope.launchSingle(Task.PURCHASEOPTION) {
            purchaseOptionRepository.purchaseOptionState().collect {
                // Product is set before purchaseOption, so an observer of purchaseOption can
                // already read the matching product.
                product.value = it.product
                purchaseOption.value = it
            }
        }
        viewModelScope.launchSingle(Task.PERSONALIZATION) {
            purchaseOptionRepository.personalizationState().collect {
                personalization.value = it
            }
        }
        viewModelScope.launchSingle(Task.CHANGE_NAME) {
            // Waits for a personalization with both names and a logged-in state, then re-reads the
            // latest personalization and writes its names once; flatMapLatest drops an inner flow
            // whenever the outer one emits again.
            personalization.asFlow()
                .filter { !it.firstName.isNullOrEmpty() && !it.lastName.isNullOrEmpty() }
                .flatMapLatest { authRepository.loginState() }
                .filter { it.isLoggedIn }
                .flatMapLatest { personalization.asFlow() }
                .filter { !it.firstName.isNullOrEmpty() && !it.lastName.isNullOrEmpty() }
                .take(1).collect {
                    changeName(it.firstName, it.lastName)
                }
        }
        viewModelScope.launchSingle(Task.SELECTED_STATION) {
            // The delegate is optional; without it nothing is collected, and with it only a
            // non-null station triggers a reload.
            ticketingDelegate.getOrNull()?.selectedStation { if(it != null) reloadPersonalization() }
        }
        // Checks payment providers without showing any modal; a failure only sets missingUserData.
        validateUserData(UserValidation.paymentProviders, false, false, false)
        viewModelScope.launch {
            userUpdateRepository.personalData()
                .collect {
                    // Each personal data update passes only its birthday, with first and last name
                    // given as null.
                    purchaseOptionRepository.changePersonalization(null, null, it?.birthDay)
                }
        }
        viewModelScope.launch {
            // Selecting the product in the repository feeds the PURCHASEOPTION collector, which
            // then fills product and purchaseOption.
            val product = VoucherFragmentArgs.fromSavedStateHandle(savedStateHandle).product
            purchaseOptionRepository.selectProduct(product)
        }

    }

    fun changeDate(date: Date) {
        viewModelScope.launch {
            purchaseOptionRepository.changeDate(date)
        }
    }

    /**
     * The redemption ids and the disabled similar and open order checks are set before the
     * purchase starts. Effects reach only active collectors of the returned flow, because the
     * buffer has no replay.
     */
    fun voucherPurchase(cancelJob: () -> Unit) : Flow<PurchaseEffect> {
        val buffer = MutableSharedFlow<PurchaseEffect>()
        VoucherFragmentArgs.fromSavedStateHandle(savedStateHandle).let { args ->
            purchaseOptionRepository.selectVoucher(args.redemptionId, args.redemptionProductId)
            purchaseOptionRepository.changeCheckSimilarOrders(false)
            purchaseOptionRepository.changeCheckOpenOrders(false)
        }
        return purchase(buffer, purchaseRepository.purchase(), cancelJob)
    }

    private fun purchase(
        effectChannel: MutableSharedFlow<PurchaseEffect>,
        paymentFlow: Flow<State<BuyResponse>>,
        cancelJob: () -> Unit,
    ) : Flow<PurchaseEffect> {
        // The names are read from the LiveData at call time, and the first name is checked first:
        // with both names missing, only NoFirstName is emitted.
        val buy = if ((personalization.value?.firstName.isNullOrEmpty())) {
            viewModelScope.launchSingle(Task.PURCHASE) {
                effectChannel.emit(PurchaseEffect.NoFirstName)
            }
        } else if (personalization.value?.lastName.isNullOrEmpty()) {
            viewModelScope.launchSingle(Task.PURCHASE) {
                effectChannel.emit(PurchaseEffect.NoLastName)
            }
        } else {
            // the bought ticket is downloaded into the wallet
            viewModelScope.launchSingle(Task.PURCHASE) {
                PaymentProcessingJob(paymentFlow, this@VoucherViewModel, effectChannel)()
            }
        }

        // Cancels the job registered for PURCHASE, then the job started here (these may be the
        // same job), then runs the caller's callback.
        fun cleanCancel(job: Job, cancel: () -> Unit) {
            jobs[Task.PURCHASE]?.cancel()
            job.cancel()
            cancel.invoke()
        }

        // The purchase stops on an error state or on any effect that is not a state update.
        return effectChannel.onEach {
            // onEach runs this before passing the effect downstream; for example a loading
            // StateEffect passes untouched, an error state cancels, and Done, NoFirstName or
            // NoLastName always cancel.
            when (it) {
                is PurchaseEffect.StateEffect<*> -> {
                    if (it.state.isError) {
                        cleanCancel(buy, cancelJob)
                    }
                }
                else -> {
                    cleanCancel(buy, cancelJob)
                }
            }
        }
    }

    /**
     * Unless told otherwise, every modal may be shown; the init call turns all three off.
     */
    fun validateUserData(
        validationTypes: List<UserValidation>,
        showRegistrationModal: Boolean = true,
        showMissingDataModal: Boolean = true,
        showMissingPaymentModal: Boolean = true,
    ) {
        viewModelScope.launch {
            validate(
                validationType = validationTypes,
                showRegistrationModal = showRegistrationModal,
                showMissingDataModal = showMissingDataModal,
                showMissingPaymentModal = showMissingPaymentModal,
            ).collect {
                    if (it.isFailure) {
                        // postValue makes this callable from any thread; the shown code only ever
                        // sets this field to true and never resets it.
                        missingUserData.postValue(true)
                    }
            }
        }
    }

    /**
     * Keeps the stored date if it fits the parameter's range, otherwise falls back. Example: with
     * dateParam null, min and max are 0 and validity is DAY, so a stored date outside that window
     * is replaced by getDateWithValidity(null). The fallback is also used when no date is stored.
     */
    fun date(dateParam: Product.Parameter.Date?) : Date? {
        val date = purchaseOption.value?.date
        val max = dateParam?.maxDaysAhead ?: 0
        val min = dateParam?.maxDaysInPast ?: 0
        val validity = dateParam?.validity ?: Validity.DAY
        return date?.let {
            if (checkDateInValidDates(date, validity, min, max, dateParam?.minDate, dateParam?.maxDate) ) {
                date.toDate()
            } else {
                getDateWithValidity(dateParam)
            }
        } ?: run {
            getDateWithValidity(dateParam)
        }
    }

    fun reloadPersonalization() {
        // After a 300 ms delay, once the user is logged in and present, the account's names fill
        // the personalization and loading is set to false.
        viewModelScope.launchSingle(Task.RELOAD_PERSONALIZATION) {
            delay(300)
            authRepository.loginState()
                .filter { it.isLoggedIn }
                .flatMapConcat(UserInformationLoader(this@VoucherViewModel))
                .filter { !it.isLoading && it.data != null }
                .take(1).collect {
                    // UserInformationPersonalizer receives that result and writes the names, and
                    // only then is loading cleared.
                    UserInformationPersonalizer(this@VoucherViewModel).emit(it)
                    loading.value = false
                }
        }
    }

    /**
     * Passes null for the first name, last name and birthday.
     */
    fun setEmptyPersonalization() {
        viewModelScope.launch {
            purchaseOptionRepository.changePersonalization(null, null, null)
        }
    }

    fun loading() : LiveData<Boolean> = loading
    fun loggedIn() : LiveData<LoginState> = loggedIn
    fun personalization() : LiveData<Personalization> = personalization
    fun purchaseOption() : LiveData<PurchaseOption> = purchaseOption
    fun product() : LiveData<Product> = product
    fun missingUserData(): LiveData<Boolean> = missingUserData
    /**
     * Writes the first name and then the last name synchronously, unlike changePersonalization,
     * which launches a coroutine.
     */
    fun changeName(fistName: String?, lastName: String?) {
        purchaseOptionRepository.changeFirstName(fistName)
        purchaseOptionRepository.changeLastName(lastName)
    }

    fun changePersonalization(firstName: String, lastName: String, birthday: LocalDate?) {
        viewModelScope.launch {
            purchaseOptionRepository.changePersonalization(firstName, lastName, birthday)
        }
    }

    fun addPayment() {
        viewModelScope.launch {
            // Validates ticketing payment with validate's default modal flags; a failure is
            // reported through missingUserData like in validateUserData.
            validate(UserValidation.paymentTicketing).collect {
                if (it.isFailure) {
                    missingUserData.postValue(true)
                }
            }
        }
    }

    /**
     * Builds the intent through ticketManager from the key alone; no view model state is involved.
     */
    fun ticketIntent(ticketKey: TicketKey): Intent {
        return ticketManager.createTicketIntent(ticketKey)
    }
}
