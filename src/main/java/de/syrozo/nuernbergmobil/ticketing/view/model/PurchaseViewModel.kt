/*
 * Runs the ticket purchase screen. It mirrors the purchase-option repository's option,
 * personalization and price into LiveData, and sends the user's edits (stations, quantities,
 * names, dates, price levels) back to that repository. The init block starts collectors, each
 * under a Task key through launchSingle. They keep the LiveData fields in step with the
 * repositories and derive the loading and favorite flags. The payment entry points
 * (paymentPurchase, freePurchase, googlePayPurchase, payPalPurchase) each build a payment flow and
 * hand it to purchase, which checks price and personalization first. Results reach the caller as
 * PurchaseEffect values on a fresh shared flow, and effects that end the purchase cancel the
 * purchase job and call the caller's cancel callback.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.app.Activity
import android.content.Intent
import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.TicketManager
import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Quantities
import de.torvero.common.data.entity.Validity
import de.torvero.common.data.entity.adultChildQuantity
import de.torvero.common.data.entity.isZero
import de.torvero.common.data.entity.toQuantities
import de.torvero.common.data.util.toDate
import de.torvero.common.location.LocationRepository
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.ticketing.delegate.TicketingDelegate
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.account.data.repository.UserUpdateRepository
import de.syrozo.core.common.util.validateAuthorizationNumber
import de.syrozo.core.common.util.validateMatriculationNumber
import de.syrozo.core.common.util.validatePersonalizationBirthday
import de.syrozo.core.common.util.validatePersonalizationFirstName
import de.syrozo.core.common.util.validatePersonalizationLastName
import de.syrozo.core.common.util.validatePrice
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket
import de.syrozo.core.ticketing.googlepay.domain.repository.GooglePayRepository
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.ticketing.payment.domain.entity.TicketPaymentType
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import de.syrozo.core.ticketing.product.domain.use_case.GetGenericProducts
import de.syrozo.core.ticketing.purchase.domain.provider.PurchaseOptionFavoriteProvider
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository
import de.syrozo.core.ticketing.ticket.data.entity.BuyResponse
import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import de.syrozo.core.ticketing.utils.checkDateInValidDates
import de.syrozo.core.ticketing.utils.getDateWithValidity
import de.syrozo.core.ticketing.utils.getSelectableSemesterDates
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.ShowAddPayment
import de.syrozo.core.validation.domain.use_case.Validate
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragmentArgs

import java.time.LocalDate
import java.util.Date
import java.util.Optional

import javax.inject.Inject

import kotlin.jvm.optionals.getOrNull

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.json.JSONObject

@Suppress(
    "TooManyFunctions",
    "TooGenericExceptionCaught"
)
/**
 * Dependencies are injected. ticketingDelegate is an Optional, and every station, route and
 * my-tickets action goes through getOrNull()?, so those actions do nothing when no delegate is
 * bound.
 */
class PurchaseViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val paymentProviderRepository: PaymentProviderRepository,
    private val purchaseRepository: PurchaseRepository,
    internal val purchaseOptionRepository: PurchaseOptionRepository,
    private val userUpdateRepository: UserUpdateRepository,
    internal val downloadTicket: DownloadTicket,
    private val productRepository: ProductRepository,
    internal val userRepository: UserRepository,
    internal val purchaseOptionFavoriteProvider: PurchaseOptionFavoriteProvider,
    private val googlePayRepository: GooglePayRepository,
    private val ticketingDelegate: Optional<TicketingDelegate>,
    private val locationRepository: LocationRepository,
    internal val getGenericProducts: GetGenericProducts,
    private val savedStateHandle: SavedStateHandle,
    private val validate: Validate,
    internal val showAddPayment: ShowAddPayment,
    private val ticketManager: TicketManager
) : BaseViewModel<PurchaseViewModel.Task>() {

    /**
     * Filled from purchaseOptionRepository.price(); googlePayPurchase reads its data as the amount
     * to request, using 0 when the state carries no data.
     */
    internal val price = MutableLiveData<State<Int?>>()
    internal val personalization = MutableLiveData<Personalization>()
    /**
     * The Pair holds the provider list plus a second provider that may be null; values are written
     * only by the reloadPaymentOptions job, and only while the login state is REGISTERED.
     */
    internal val paymentProviders =
        MutableLiveData<State<Pair<List<PaymentProvider>, PaymentProvider?>>>()
    internal val mappedProducts = MutableLiveData<State<List<Product>?>>()
    internal val allProducts = MutableLiveData<State<List<Product>?>>()
    internal val product = MutableLiveData<Product>()
    internal val purchaseOption = MutableLiveData<PurchaseOption>()
    internal val loggedIn = MutableLiveData<LoginState>()
    internal val isFavorite = MutableLiveData<Boolean>()
    /**
     * Starts as Quantities.FixedQuantity; every change passes a 250 ms debounce before the
     * repository sees it, so fast taps on the counters deliver only the last value.
     */
    private val quantitiesChange = MutableLiveData<Quantities>(Quantities.FixedQuantity)
    internal val loading = MutableLiveData<Boolean>()

    /**
     * Receives only the Done and NoValidProduct results of checkFavourable; callers read it
     * through favourableState().
     */
    private val favourableState = MutableSharedFlow<PurchaseEffect>()
    internal val missingUserData = MutableLiveData<Boolean>()
    /**
     * Every Unit emitted here is handled by the PurchaseViewModelReloadCollector started in init.
     */
    internal val reloadState = MutableSharedFlow<Unit>()

    /**
     * A StateFlow compares by equality, so emitting the provider that is already held is conflated
     * and the repository's selectPayment is not called a second time.
     */
    internal val selectedPayment = MutableStateFlow<PaymentProvider?>(null)
    /**
     * replay = 1 keeps the last payment type for collectors that subscribe later;
     * purchaseSharedFlow() filters out the null that changePurchasePayment may emit.
     */
    internal val purchaseSharedFlow = MutableSharedFlow<TicketPaymentType?>(replay = 1)

    /**
     * Starts true; requestEnableBuyButton keeps it true only while the option's quantities are not
     * zero.
     */
    private val _buyButtonEnabler = MutableLiveData(true)
    val buyButtonEnabler: LiveData<Boolean>
        get() = _buyButtonEnabler

    /**
     * Keys for jobs started through launchSingle; reloadPaymentOptions, loadStationNearby,
     * cleanCancel and cleanCancelPurchase look up running jobs in jobs by these keys.
     */
    enum class Task {
        VALIDATE_PAYMENT,
        PAYMENTPROVIDERS,
        LOGIN,
        LOGGEDIN,
        PRICE,
        PURCHASEOPTION,
        PERSONALIZATION,
        CHANGE_NAME,
        LOADING,
        FAVORITE,
        LOAD_MAPPED_PRODUCTS,
        LOAD_ALL_PRODUCTS,
        SELECTED_STATION,
        QUANTITY,
        STATION_NEARBY,
        PURCHASE,
        RELOAD_PERSONALIZATION,
        VALIDATE_USER_UPDATE
    }

    init {
        viewModelScope.launch {
            // The option passed in the fragment arguments is read from savedStateHandle and, when
            // present, selected in the repository; the collector below then mirrors it into
            // purchaseOption.
            val purchaseOption = PurchaseFragmentArgs.fromSavedStateHandle(savedStateHandle).run {
                purchaseOption
            }
            purchaseOption?.let { purchaseOptionRepository.selectPurchaseOption(it) }
        }
        viewModelScope.launchSingle(Task.PURCHASEOPTION) {
            // Null options from the repository are skipped, so the LiveData keeps the last
            // non-null option.
            purchaseOptionRepository.purchaseOptionState().collect { option ->
                option?.let { purchaseOption.value = option }
            }
        }

        viewModelScope.launch {
            reloadState.collect(PurchaseViewModelReloadCollector(this@PurchaseViewModel))
        }

        viewModelScope.launchSingle(Task.VALIDATE_USER_UPDATE) {
            // Each emission of changed personal data reloads the personalization from the stored
            // user information.
            userUpdateRepository.personalData().collect {
                reloadPersonalization()
            }
        }

        viewModelScope.launchSingle(Task.LOGGEDIN) {
            authRepository.loginState().collect(PurchaseViewModelLoginCollector(this@PurchaseViewModel))
        }

        viewModelScope.launchSingle(Task.PERSONALIZATION) {
            purchaseOptionRepository.personalizationState().collect {
                // A null personalization is dropped here, so observers keep the previous person.
                val person = it ?: return@collect
                // Personalization is forwarded when the person changed.
                if (person != this@PurchaseViewModel.personalization.value) {
                    personalization.value = person
                }
            }
        }
        viewModelScope.launchSingle(Task.CHANGE_NAME) {
            // Fills in the name once: when a personalization without a first name arrives and the
            // user is REGISTERED, the first Idle user information triggers reloadPersonalization,
            // and take(1) ends the chain after that single reload. flatMapLatest drops a waiting
            // inner chain when a newer value arrives upstream.
            personalization
                .asFlow()
                .filter { it.firstName.isNullOrBlank() }
                .flatMapLatest { loggedIn.asFlow() }
                .filter { it == LoginState.REGISTERED }
                .flatMapLatest { userRepository.getUserInformation() }
                .filter { it is State.Idle }
                .take(1)
                .collect {
                    reloadPersonalization()
                }
        }

        viewModelScope.launchSingle(Task.LOADING) {
            // loading is true while any source is loading or has nothing yet. Payment providers
            // count only for a REGISTERED user; for others that source is false. Example: a guest
            // with price Idle and products Loading gives false || false || true = true. combine
            // emits only after all three sources have emitted once, so loading stays unset until
            // price and mappedProducts hold values.
            combine(
                loggedIn.asFlow().flatMapConcat {
                    if (it == LoginState.REGISTERED) {
                        paymentProviders.asFlow()
                            .map { state ->
                                state.isLoading() || state.isNothing()
                            }
                    } else {
                        flowOf(false)
                    }
                },
                price.asFlow()
                    .map { priceState -> priceState.isLoading() || priceState.isNothing() },
                mappedProducts.asFlow()
                    .map { productsState -> productsState.isLoading() || productsState.isNothing() }

            ) { paymentsLoading, priceLoading, productsLoading ->
                paymentsLoading || priceLoading || productsLoading
            }.collect {
                loading.value = it
            }
        }

        viewModelScope.launchSingle(Task.FAVORITE) {
            // With no option the flag is false; otherwise the option is converted to its favorite
            // form and looked up in the current favorite set, and the flag is recomputed whenever
            // either source changes.
            purchaseOptionRepository.purchaseOptionState().combine(
                purchaseOptionFavoriteProvider.favorites()
            ) { option, favorites ->
                option ?: return@combine false
                option.toPurchaseOptionFavorite().let {
                    it in favorites
                }
            }.collect {
                isFavorite.value = it
            }
        }

        viewModelScope.launchSingle(Task.SELECTED_STATION) {
            // A start station picked through the delegate also reapplies the start-station price
            // level; an end station only changes the end.
            ticketingDelegate.getOrNull()?.let { delegate ->
                delegate.selectedStations(
                    { start ->
                        purchaseOptionRepository.changeStartStation(start)
                        updatePriceLevelForStartStation()
                    },
                    { end ->
                        purchaseOptionRepository.changeEndStation(end)
                    }
                )
            }
        }

        viewModelScope.launchSingle(Task.QUANTITY) {
            quantitiesChange.asFlow()
                .debounce(250L)
                .collect {
                    purchaseOptionRepository.changeQuantity(it)
                }
        }

        // Mirrors every price state, loading and errors included, into price; the loading
        // collector and purchase both read it.
        viewModelScope.launchSingle(Task.PRICE) {
            purchaseOptionRepository.price().collect {
                price.value = it
            }
        }

        viewModelScope.launch {
            // The initial null is skipped, so the repository only receives real providers.
            selectedPayment.collect {
                it ?: return@collect
                purchaseOptionRepository.selectPayment(it)
            }
        }
    }

    /**
     * routeCatalog true loads with DataStrategy.IGNORE, false with DataStrategy.CACHE; the results
     * land in mappedProducts, which also feeds the loading flag.
     */
    fun loadMappedProducts(routeCatalog: Boolean = false) {
        viewModelScope.launchSingle(Task.LOAD_MAPPED_PRODUCTS) {
            getGenericProducts(if (routeCatalog) DataStrategy.IGNORE else DataStrategy.CACHE).collect {
                mappedProducts.value = it
            }
        }
    }

    /**
     * Always uses the cache strategy and writes to allProducts, which the loading flag does not
     * watch.
     */
    fun loadAllProducts() {
        viewModelScope.launchSingle(Task.LOAD_ALL_PRODUCTS) {
            getGenericProducts(DataStrategy.CACHE).collect {
                allProducts.value = it
            }
        }
    }

    fun prepareProductState(products: List<Product>) {
        viewModelScope.launch {
            productRepository.prepareState(products)
        }
    }

    /**
     * Loads with DataStrategy.IGNORE and, on every Idle emission, sets product to the entry at
     * pos. An index outside the list or null data is passed over by getOrNull, which leaves
     * product unchanged; for example, pos 5 on a three-item list changes nothing.
     */
    fun fetchProduct(pos: Int) {
        viewModelScope.launch {
            getGenericProducts(DataStrategy.IGNORE)
                .filter { it is State.Idle }
                .collect {
                    @Suppress("UNCHECKED_CAST")
                    (it as State.Idle<List<Product>>).data?.getOrNull(pos)?.let { product ->
                        this@PurchaseViewModel.product.value = product
                    }
                }
        }
    }

    /**
     * Waits 300 ms, then for a REGISTERED login state, then takes the first Idle user information
     * and writes its first name, last name and birthdate into the option's personalization. An
     * Idle state with null data ends the job without a change.
     */
    fun reloadPersonalization() {
        viewModelScope.launchSingle(Task.RELOAD_PERSONALIZATION) {
            delay(300L)
            authRepository.loginState().filter { it == LoginState.REGISTERED }
                .flatMapConcat {
                    userRepository.getUserInformation()
                }
                .filter { it is State.Idle }
                .take(1)
                .collect {
                    @Suppress("UNCHECKED_CAST")
                    val user = (it as State.Idle<UserInformation>).data ?: return@collect
                    purchaseOptionRepository.changePersonalization(
                        user.firstname,
                        user.lastname,
                        user.birthdate
                    )
                }
        }
    }

    /**
     * Clears first name, last name and birthday in one call.
     */
    fun setEmptyPersonalization() {
        viewModelScope.launch {
            purchaseOptionRepository.changePersonalization(null, null, null)
        }
    }

    fun reloadPaymentOptions() {
        // The running provider job is cancelled before a new one is launched. Each REGISTERED
        // login state is then handed to PaymentOptionsLoader, and its states are written to
        // paymentProviders.
        jobs[Task.PAYMENTPROVIDERS]?.run { cancel() }
        viewModelScope.launchSingle(Task.PAYMENTPROVIDERS) {
            authRepository.loginState()
                .filter {
                    it == LoginState.REGISTERED
                }
                .flatMapConcat {
                    PaymentOptionsLoader(this@PurchaseViewModel)(it)
                }
                .collect {
                    paymentProviders.value = it
                }
        }
    }

    fun addPayment() {
        // The validation runs once per call, and every successful result it emits opens the
        // add-payment screen.
        viewModelScope.launch {
            // The add-payment screen opens only after a successful payment validation; it opens
            // here, so the validation's own missing-payment modal stays off.
            validate(UserValidation.paymentTicketing, showMissingPaymentModal = false).collect {
                if (it.isSuccess) {
                    showAddPayment()
                }
            }
        }
    }

    /**
     * Runs the chosen validations with the given modal flags. Any failure sets missingUserData to
     * true; a success leaves the flag as it was, so isMissingUserData stays true once set in this
     * view model.
     */
    fun validateUserData(
        validationTypes: List<UserValidation>,
        showRegistrationModal: Boolean = true,
        showMissingDataModal: Boolean = true,
        showMissingPaymentModal: Boolean = true,
    ) {
        viewModelScope.launch {
            validate(
                validationTypes,
                showRegistrationModal,
                showMissingDataModal,
                showMissingPaymentModal
            ).collect {
                if (it.isFailure) {
                    missingUserData.value = true
                }
            }
        }
    }

    /**
     * Requests a price reset in the repository before the base class cleanup runs.
     */
    override fun onCleared() {
        runBlocking {
            resetPrice()
        }
        super.onCleared()
    }

    fun resetPrice() {
        viewModelScope.launch {
            purchaseOptionRepository.resetPrice()
        }
    }

    /**
     * Emits NoValidProduct when there is no option, or when validatePrice reports a problem and
     * the option is not a favorite; otherwise it emits Done. An empty favorite flow counts as not
     * a favorite through the false fallback, so a saved favorite passes even with a rejected
     * price.
     */
    fun checkFavourable() {
        viewModelScope.launch {
            val purchaseOption = purchaseOption.value
            if (purchaseOption == null) {
                favourableState.emit(PurchaseEffect.NoValidProduct)
                return@launch
            }
            val isFavorite =
                purchaseOptionFavoriteProvider.isFavorite(purchaseOption).firstOrNull() ?: false
            // price is invalid
            if (this@PurchaseViewModel.purchaseOption.value.validatePrice(price.value) && isFavorite.not()) {
                favourableState.emit(PurchaseEffect.NoValidProduct)
            } else {
                favourableState.emit(PurchaseEffect.Done)
            }
        }
    }

    fun toggleFavorite() {
        viewModelScope.launch {
            // Reads the current option once. An option that is already a favorite is removed;
            // otherwise it is saved only when valid() holds. A null option maps to false without a
            // change, and single() takes that one value, which is not used further.
            purchaseOptionRepository.purchaseOptionState().take(1).map { purchaseOption ->
                purchaseOption ?: return@map false
                val favorite = purchaseOption.toPurchaseOptionFavorite()
                if (favorite in purchaseOptionFavoriteProvider) {
                    purchaseOptionFavoriteProvider.removeFavorite(favorite)
                    false
                } else if (purchaseOption.valid().not()) {
                    false
                } else {
                    purchaseOptionFavoriteProvider.saveFavorite(favorite)
                    true
                }
            }.single()
        }
    }

    /**
     * Sends the chosen level together with city, start and end station. Each value is kept only
     * when the level supports it and is otherwise sent as null. Example: if the level has a City
     * parameter whose values contain the current city id, the city is kept; if the city is missing
     * from that list, null is sent.
     */
    fun changePriceLevel(priceLevel: String) {
        viewModelScope.launch {
            purchaseOptionRepository.changePriceLevelParam(
                priceLevel,
                if (checkCityForPriceLevel(priceLevel)) {
                    purchaseOption.value?.city
                } else {
                    null
                },
                if (checkStartStationForPriceLevel(priceLevel)) {
                    purchaseOption.value?.startStation
                } else {
                    null
                },
                if (checkEndStationForPriceLevel(priceLevel)) {
                    purchaseOption.value?.endStation
                } else {
                    null
                }
            )
        }
    }

    fun changeAuthorizationNumber(number: String) {
        viewModelScope.launch {
            purchaseOptionRepository.changeAuthorizationNumber(number)
        }
    }

    fun changeMatriculationNumber(number: String) {
        viewModelScope.launch {
            purchaseOptionRepository.changeMatriculationNumber(number)
        }
    }

    /**
     * Nothing is sent while the option has no price level, because the repository call needs the
     * current level alongside the city.
     */
    fun changeCity(city: String) {
        purchaseOption.value?.priceLevel?.let {
            viewModelScope.launch {
                purchaseOptionRepository.changeCityAndPriceLevel(
                    city,
                    it
                )
            }
        }
    }

    fun changeUniversity(university: String) {
        viewModelScope.launch {
            purchaseOptionRepository.changeUniversity(university)
        }
    }

    /**
     * Replaces any pending quantities with the product's own defaults; like the other quantity
     * setters it goes through the debounce before reaching the repository.
     */
    fun initQuantities(product: Product) {
        quantitiesChange.value = product.toQuantities()
    }

    fun changeQuantity(quantity: Int) {
        quantitiesChange.value = Quantities.Quantity(quantity)
    }

    /**
     * The current quantities are turned into the adult/child form and only the adult count is
     * replaced. Example: adults 1 and children 2, then changeAdultQuantity(3), gives adults 3 and
     * children 2.
     */
    fun changeAdultQuantity(quantity: Int) {
        quantitiesChange.value = quantitiesChange.value.adultChildQuantity().copy(adultsQuantity = quantity)
    }

    /**
     * Same as the adult setter, but only childrenQuantity changes and the adult count is kept.
     */
    fun changeChildrenQuantity(quantity: Int) {
        quantitiesChange.value = quantitiesChange.value.adultChildQuantity().copy(
            childrenQuantity = quantity
        )
    }

    fun changeFirstName(firstName: String) {
        viewModelScope.launch {
            purchaseOptionRepository.changeFirstName(firstName)
        }
    }

    fun changeLastName(lastName: String) {
        viewModelScope.launch {
            purchaseOptionRepository.changeLastName(lastName)
        }
    }

    fun changeBirthday(birthday: LocalDate) {
        viewModelScope.launch {
            purchaseOptionRepository.changeBirthday(birthday)
        }
    }

    fun changeDate(date: Date) {
        viewModelScope.launch {
            purchaseOptionRepository.changeDate(date)
        }
    }

    /**
     * Picking the product already in the option does nothing. Any other product builds a new
     * PurchaseOption from that product alone and selects it in place of the current option.
     */
    fun changeProduct(product: Product) {
        if (product != purchaseOption.value?.product) {
            viewModelScope.launch {
                PurchaseOption(product).let { purchaseOptionRepository.selectPurchaseOption(it) }
            }
        }
    }

    /**
     * Keeps collecting the delegate's selected route. Each non-null route makes its first station
     * the start station and reapplies the start-station price level.
     */
    fun setStartStation() {
        viewModelScope.launch {
            ticketingDelegate.getOrNull()?.selectedRoute()?.collect {
                it ?: return@collect
                purchaseOptionRepository.changeStartStation(it.firstStation)
                updatePriceLevelForStartStation()
            }
        }
    }

    /**
     * Keeps collecting the delegate's selected route. Each non-null route makes its last station
     * the end station.
     */
    fun setEndStation() {
        viewModelScope.launch {
            ticketingDelegate.getOrNull()?.selectedRoute()?.collect {
                it ?: return@collect
                purchaseOptionRepository.changeEndStation(it.lastStation)
                updatePriceLevelForStartStation()
            }
        }
    }

    fun loadStationNearby() {
        // Returns early while a nearby-station job is still active, so repeated calls do not open
        // a second location subscription.
        jobs[Task.STATION_NEARBY]?.run {
            if (isActive) {
                return
            }
        }

        // Location updates are turned into nearby stations by the delegate and handed to
        // StationNearbyCollector.
        viewModelScope.launchSingle(Task.STATION_NEARBY) {
            ticketingDelegate.getOrNull()?.let { delegate ->
                delegate.stationsNearby(
                    locationRepository.locationUpdate()
                ).collect(StationNearbyCollector(this@PurchaseViewModel))
            }
        }
    }

    /**
     * Checks run in a fixed order: price, first name, last name, birthday, authorization number,
     * matriculation number. The first check that returns true launches a job that emits its
     * effect, and no payment starts. Only when every check returns false is paymentFlow processed
     * and the tickets downloaded. The job is kept as purchaseJob for cancelling.
     */
    fun purchase(
        effectFlow: MutableSharedFlow<PurchaseEffect>,
        paymentFlow: Flow<State<BuyResponse>>,
        cancelJob: () -> Unit,
    ): Flow<PurchaseEffect> {
        val purchaseJob = when {
            purchaseOption.value.validatePrice(price.value) -> {
                viewModelScope.launchSingle(Task.PURCHASE) {
                    effectFlow.emitNoValidProduct()
                }
            }
            purchaseOption.value.validatePersonalizationFirstName(
                personalization.value
            ) -> {
                viewModelScope.launchSingle(Task.PURCHASE) {
                    effectFlow.emitNoFirstName()
                }
            }
            purchaseOption.value.validatePersonalizationLastName(
                personalization.value
            ) -> {
                viewModelScope.launchSingle(Task.PURCHASE) {
                    effectFlow.emitNoLastName()
                }
            }
            purchaseOption.value.validatePersonalizationBirthday(
                personalization.value
            ) -> {
                viewModelScope.launchSingle(Task.PURCHASE) {
                    effectFlow.emitNoBirthday()
                }
            }
            purchaseOption.value.validateAuthorizationNumber() -> {
                viewModelScope.launchSingle(Task.PURCHASE) {
                    effectFlow.emitNoAuthorizationNumber()
                }
            }
            purchaseOption.value.validateMatriculationNumber() -> {
                viewModelScope.launchSingle(Task.PURCHASE) {
                    effectFlow.emitNoMatriculationNumber()
                }
            }
            else -> {
                viewModelScope.launchSingle(Task.PURCHASE) {
                    // the bought tickets are downloaded into the wallet
                    effectFlow.processPayment(paymentFlow, downloadTicket)
                }
            }
        }

        // A StateEffect in an error state, or any effect that is not a StateEffect, cancels the
        // purchase and calls cancelJob. A StateEffect that is not an error passes through without
        // cancelling, so further effects keep arriving.
        return effectFlow.onEach {
            if (it is PurchaseEffect.StateEffect<*>) {
                if (it.state.isError()) {
                    cleanCancel(purchaseJob, cancelJob)
                } else {
                    null
                }
            } else {
                cleanCancel(purchaseJob, cancelJob)
            }
        }
    }

    /**
     * Cancels the job stored under Task.PURCHASE, then the job passed in, and calls the callback
     * last, so the caller learns of the end only after both jobs are cancelled.
     */
    private fun cleanCancel(purchaseJob: Job, function: () -> Unit) {
        jobs[Task.PURCHASE]?.run {
            cancel()
        }

        purchaseJob.cancel()
        function()
    }

    /**
     * Looks up the price level whose id equals the literal "PS_A" in the product's price-level
     * parameter and makes it the current level; a product without that level leaves the price
     * level unchanged.
     */
    internal fun updatePriceLevelForStartStation() {
        purchaseOption.value?.product?.priceLevelParam?.values
            ?.firstOrNull { it.id == "PS_A" }
            ?.let {
                viewModelScope.launch {
                    purchaseOptionRepository.changePriceLevel(it.id)
                }
            }
    }

    /**
     * The payment waits on personalization. A value missing its first or last name is dropped,
     * with InvalidName sent only to a REGISTERED user. A value with both names selects the given
     * provider and then starts the purchase with deviceData.
     */
    fun paymentPurchase(
        paymentProvider: PaymentProvider,
        deviceData: String?,
        cancelJob: () -> Unit,
    ): Flow<PurchaseEffect> {
        val effectFlow = MutableSharedFlow<PurchaseEffect>()
        return purchase(
            effectFlow,
            personalization.asFlow()
                .filter {
                    if (it != null && !it.firstName.isNullOrBlank() && !it.lastName.isNullOrBlank()) {
                        true
                    } else {
                        if (isLoggedIn()) {
                            effectFlow.emit(
                                PurchaseEffect.InvalidName
                            )
                        }
                        false
                    }
                }
                .flatMapConcat {
                    purchaseOptionRepository.selectPayment(paymentProvider)
                    purchaseRepository.purchase(deviceData)
                },
            cancelJob
        )
    }

    /**
     * Uses the same name gate as paymentPurchase, then marks the option as a free ticket and
     * purchases without device data.
     */
    fun freePurchase(
        cancelJob: () -> Unit,
    ): Flow<PurchaseEffect> {
        val effectFlow = MutableSharedFlow<PurchaseEffect>()
        return purchase(
            effectFlow,
            personalization.asFlow()
                .filter {
                    if (it != null && !it.firstName.isNullOrBlank() && !it.lastName.isNullOrBlank()) {
                        true
                    } else {
                        if (isLoggedIn()) {
                            effectFlow.emit(
                                PurchaseEffect.InvalidName
                            )
                        }
                        false
                    }
                }
                .flatMapConcat {
                    purchaseOptionRepository.selectFreeTicket()
                    purchaseRepository.purchase()
                },
            cancelJob
        )
    }

    /**
     * Chain steps: the first Idle user information, a REGISTERED login, a student check that must
     * reach Idle with its errors sent on, a Google Pay request for the price (0 without data),
     * then the first non-null payment task. After that the Google Pay state is awaited, where an
     * error reads as UserCancelledPayment. Finally the returned JSON is used to buy.
     */
    fun googlePayPurchase(
        activity: Activity,
        cancelJob: () -> Unit
    ): Flow<PurchaseEffect> {
        val effectFlow = MutableSharedFlow<PurchaseEffect>()
        return purchase(
            effectFlow,
            userRepository.getUserInformation()
                .filterIsInstance<State.Idle<UserInformation>>()
                .take(1)
                .filter {
                    if (isLoggedIn()) {
                        true
                    } else {
                        effectFlow.emit(PurchaseEffect.InvalidName)
                        false
                    }
                }
                .flatMapConcat {
                    purchaseRepository.validateStudent(this@PurchaseViewModel.purchaseOption.value)
                }
                .filter {
                    if (it.isError()) {
                        effectFlow.emit(PurchaseEffect.StateEffect(it))
                    }
                    it is State.Idle
                }
                .flatMapLatest {
                    // flatMapLatest switches to the newest payment request if the student check
                    // emits again before a task arrives.
                    googlePayRepository.requestPayment(activity, price.value?.data ?: 0)
                }
                .onEach {
                    if (it.isError()) {
                        effectFlow.emit(PurchaseEffect.StateEffect(it))
                    }
                }
                .filterIsInstance<State.Idle<com.google.android.gms.tasks.Task<PaymentData>>>()
                .map { it.data }
                .filterNotNull()
                .take(1)
                // hands the payment sheet over to the activity, the result arrives via GOOGLE_PAY_REQUEST_CODE
                .map {
                    AutoResolveHelper.resolveTask(it, activity, GOOGLE_PAY_REQUEST_CODE)
                    true
                }
                .filter { it }
                .flatMapConcat {
                    googlePayRepository.state()
                }
                .onEach {
                    if (it.isError()) {
                        effectFlow.emit(PurchaseEffect.UserCancelledPayment)
                    }
                }
                .filterIsInstance<State.Idle<JSONObject>>()
                .map { it.data }
                .filterNotNull()
                .filter {
                    if (isLoggedIn()) {
                        true
                    } else {
                        effectFlow.emit(PurchaseEffect.InvalidName)
                        false
                    }
                }
                .flatMapConcat { obj: JSONObject ->
                    val fullName =
                        obj.getJSONObject("paymentMethodData")
                            .getJSONObject("info")
                            .getJSONObject("billingAddress")
                            .getString("name")
                            .splitToNames()

                    purchaseOptionRepository.selectGooglePay(
                        fullName.first,
                        fullName.second,
                        obj
                    )

                    purchaseRepository.purchase()
                },
            cancelJob
        )
    }

    /**
     * Yields the first Idle price with non-null data as text and then completes; loading and error
     * states are skipped.
     */
    fun priceString(): Flow<String> = price.asFlow()
        .filterIsInstance<State.Idle<Int>>()
        .map {
            it.data?.toString()
        }
        .filterNotNull()
        .take(1)

    /**
     * Student check errors are sent as StateEffect and dropped; otherwise the state's data is
     * replaced by the Braintree result. PayPal is selected only when nonce, deviceData and email
     * are all non-null, yet purchase is called in either case.
     */
    fun payPalPurchase(
        braintreeResult: PayPalActivity.BraintreeResult,
        cancelJob: () -> Unit,
    ): Flow<PurchaseEffect> {
        val effectFlow = MutableSharedFlow<PurchaseEffect>()
        return purchase(
            effectFlow,
            purchaseRepository.validateStudent(purchaseOption.value)
                .filter {
                    if (it.isError()) {
                        effectFlow.emit(PurchaseEffect.StateEffect(it))
                        false
                    } else {
                        true
                    }
                }
                .map { state ->
                    state.mapData { braintreeResult }
                }
                .onEach {
                    if (it.isError()) {
                        effectFlow.emit(PurchaseEffect.UserCancelledPayment)
                    }
                }
                .filterIsInstance<State.Idle<PayPalActivity.BraintreeResult>>()
                .map { it.data }
                .filterNotNull()
                .take(1)
                .filter {
                    if (isLoggedIn()) {
                        true
                    } else {
                        effectFlow.emit(PurchaseEffect.InvalidName)
                        false
                    }
                }
                .flatMapConcat {
                    val nonce = it.nonce
                    val deviceData = it.deviceData
                    val email = it.email

                    if (nonce != null && deviceData != null && email != null) {
                        purchaseOptionRepository.selectPayPal(
                            it.firstName,
                            it.lastName,
                            nonce,
                            deviceData,
                            email
                        )
                    }

                    purchaseRepository.purchase()
                },
            cancelJob
        ).onEach {
            if (it is PurchaseEffect.StateEffect<*>) {
                if (it.state.isError() && (it !is PurchaseEffect.DownloadStateEffect || it !is PurchaseEffect.PurchaseStateEffect)
                ) {
                    cleanCancelPurchase(cancelJob)
                }
            } else if (it !is PurchaseEffect.DownloadStateEffect || it !is PurchaseEffect.PurchaseStateEffect || it == PurchaseEffect.UserCancelledPayment) {
                cleanCancelPurchase(cancelJob)
            }
        }
    }

    /**
     * Acts only when a job is stored under Task.PURCHASE. It cancels that job's children and the
     * job itself, and cancelJob is called from inside that block, so without such a job the
     * callback is not called.
     */
    private fun cleanCancelPurchase(cancelJob: () -> Unit) {
        jobs[Task.PURCHASE]?.run {
            cancelChildren()
            cancel()
            cancelJob()
        }
    }

    fun loading(): LiveData<Boolean> = loading
    fun personalization(): LiveData<Personalization> = personalization
    fun purchaseOption(): LiveData<PurchaseOption> = purchaseOption
    fun payments(): LiveData<State<Pair<List<PaymentProvider>, PaymentProvider?>>> =
        paymentProviders

    fun loggedIn(): LiveData<LoginState> = loggedIn
    /**
     * True only for LoginState.REGISTERED; a null value or any other state counts as not logged
     * in.
     */
    fun isLoggedIn(): Boolean = loggedIn.value == LoginState.REGISTERED
    fun price(): LiveData<State<Int?>> = price

    /**
     * Returns the option's stored date when checkDateInValidDates accepts it; otherwise it returns
     * the date from getDateWithValidity. Without a parameter the check uses 0 days ahead, 0 days
     * in the past and Validity.DAY, with no min or max date.
     */
    fun date(dateParam: Product.Parameter.Date?): Date? {
        val date = purchaseOption.value?.date

        val maxDaysAhead = dateParam?.maxDaysAhead ?: 0
        val maxDaysInPast = dateParam?.maxDaysInPast ?: 0
        val validity = dateParam?.validity ?: Validity.DAY

        date?.let {
            val dateIsWithinValidDates = checkDateInValidDates(
                date,
                validity,
                maxDaysInPast,
                maxDaysAhead,
                dateParam?.minDate,
                dateParam?.maxDate
            )
            if (dateIsWithinValidDates) {
                return it.toDate()
            }
        }
        return getDateWithValidity(dateParam)
    }

    fun isFavorite(): LiveData<Boolean> = isFavorite

    fun products(): LiveData<State<List<Product>?>> = mappedProducts

    fun product(): LiveData<Product> = product

    /**
     * True only when the selected level has a City parameter whose values contain the option's
     * current city id; a missing level, parameter or match gives false.
     */
    private fun checkCityForPriceLevel(selectedPriceLevel: String?): Boolean {
        return (
            purchaseOption.value?.product?.priceLevelParam?.values?.find {
                it.id == selectedPriceLevel
            }?.parameters?.find {
                it is Product.Parameter.City
            } as? Product.Parameter.City
            )?.let {
            it.values?.find {
                it.id == purchaseOption.value?.city
            }
        } != null
    }

    /**
     * True when the selected level has a StartStation parameter or the product has a
     * startStationParam of its own; the current station value is not checked.
     */
    private fun checkStartStationForPriceLevel(selectedPriceLevel: String?): Boolean {
        return (
            purchaseOption.value?.product?.priceLevelParam?.values?.find {
                it.id == selectedPriceLevel
            }?.parameters?.find {
                it is Product.Parameter.StartStation
            } as? Product.Parameter.StartStation
            ) != null || purchaseOption.value?.product?.startStationParam != null
    }

    /**
     * True when the selected level has an EndStation parameter or the product has an
     * endStationParam of its own.
     */
    private fun checkEndStationForPriceLevel(selectedPriceLevel: String?): Boolean {
        return (
            purchaseOption.value?.product?.priceLevelParam?.values?.find {
                it.id == selectedPriceLevel
            }?.parameters?.find {
                it is Product.Parameter.EndStation
            } as? Product.Parameter.EndStation
            ) != null || purchaseOption.value?.product?.endStationParam != null
    }

    fun getSemesterDates(dateParam: Product.Parameter.Date?, universityId: Int) =
        getSelectableSemesterDates(dateParam, universityId)

    fun favourableState(): SharedFlow<PurchaseEffect> = favourableState

    fun missingUserData(): LiveData<Boolean> = missingUserData
    fun isMissingUserData() = missingUserData.value == true

    /**
     * Splits a full name at the last space into first and last name.
     */
    internal fun String.splitToNames(): kotlin.Pair<String, String> {
        val index = lastIndexOf(' ')

        return if (index == -1) {
            this to ""
        } else {
            substring(0, index) to substring(index + 1)
        }
    }

    /**
     * Writes all three fields in one repository call, while changeName below writes the two names
     * separately.
     */
    fun changePersonalization(firstName: String, lastName: String, birthday: LocalDate?) {
        viewModelScope.launch {
            purchaseOptionRepository.changePersonalization(firstName, lastName, birthday)
        }
    }

    /**
     * Use this function to change individually the first or last name in a Personalization
     */
    fun changeName(firstName: String, lastName: String) {
        // Both updates run in this order inside one coroutine, so the last name is written after
        // the first name.
        viewModelScope.launch {
            purchaseOptionRepository.changeFirstName(firstName)
            purchaseOptionRepository.changeLastName(lastName)
        }
    }

    /**
     * Returns the launched job so a caller can wait until the provider is in selectedPayment,
     * which the init collector then forwards to the repository.
     */
    fun selectPayment(provider: PaymentProvider): Job {
        return viewModelScope.launch {
            selectedPayment.emit(provider)
        }
    }

    fun selectedPayment(): PaymentProvider? {
        return selectedPayment.value
    }

    /**
     * A type turns both order checks on and starts that payment; no type ("buy anyway") turns
     * them off and repeats the last payment type. With replay 1, late subscribers receive it.
     */
    fun changePurchasePayment(type: TicketPaymentType? = null) {
        viewModelScope.launch {
            ChangePurchasePayment(type, this@PurchaseViewModel)()
        }
    }

    /**
     * "Show my tickets" in the similar-order dialog: the ticket bought before is among them.
     */
    suspend fun similarOrderAction() {
        ticketingDelegate.getOrNull()?.showMyTickets()
    }

    /**
     * "Show my tickets" in the open-order dialog: the open order's ticket is among them.
     */
    suspend fun openOrderAction() {
        ticketingDelegate.getOrNull()?.showMyTickets()
    }

    fun purchaseSharedFlow(): Flow<TicketPaymentType> {
        // Hides the null value, so collectors only see real payment types, including the one
        // replayed to late subscribers.
        return purchaseSharedFlow.filterNotNull()
    }

    fun selectProduct(): Product? {
        return purchaseOption.value?.product
    }

    fun requestEnableBuyButton(enable: Boolean) {
        // Example: enable true while the option's quantities are zero gives false; enable false
        // always gives false.
        _buyButtonEnabler.value = enable && !purchaseOption.value?.quantities.isZero()
    }

    fun ticketIntent(ticketKey: TicketKey): Intent {
        return ticketManager.createTicketIntent(ticketKey)
    }

    /**
     * Outcomes sent to the screen. StateEffect carries a State, and its two data subclasses tell
     * purchase states from ticket-download states; purchase treats error states and all non-state
     * effects as the end of a purchase.
     */
    sealed class PurchaseEffect {
        data class PurchaseStateEffect(
            override val state: State<Unit>
        ) : StateEffect<Unit>(state)

        data class DownloadStateEffect(
            override val state: State<List<TicketItem>>
        ) : StateEffect<List<TicketItem>>(state)

        data object NoFirstName : PurchaseEffect()
        data object NoLastName : PurchaseEffect()
        data object NoBirthday : PurchaseEffect()
        data object NoAuthorizationNumber : PurchaseEffect()
        data object NoMatriculationNumber : PurchaseEffect()

        data object UnderAge : PurchaseEffect()

        data object InvalidName : PurchaseEffect()

        data class InvalidStudent(
            val throwable: Throwable
        ) : PurchaseEffect()
        data object Done : PurchaseEffect()

        data object NoValidProduct : PurchaseEffect()

        data object UserCancelledPayment : PurchaseEffect()

        /**
         * createPurchaseStateEffect keeps only the status of the ticket response by mapping its
         * data to Unit; createStateEffect wraps the ticket list in a plain StateEffect rather than
         * a DownloadStateEffect.
         */
        object PurchaseEffectFactoryImpl : PurchaseEffectFactory<PurchaseEffect> {
            override fun createPurchaseStateEffect(state: State<List<TicketResponse>>): PurchaseEffect =
                PurchaseStateEffect(state.mapData { })

            override fun createDownLoadStateEffect(state: State<List<TicketItem>>): PurchaseEffect =
                DownloadStateEffect(state)

            override fun createStateEffect(state: State<List<TicketItem>>): PurchaseEffect =
                StateEffect(state)

            override fun createDoneEffect(): PurchaseEffect = Done
        }

        /**
         * Open so the purchase and download data classes can override state with their own types.
         */
        open class StateEffect<T>(
            open val state: State<T>
        ) : PurchaseEffect()
    }

    companion object {
        /**
         * Passed to AutoResolveHelper.resolveTask, so the activity result with this request code
         * carries the Google Pay outcome.
         */
        const val GOOGLE_PAY_REQUEST_CODE = 991
        const val NO_TICKET_MATCH_MESSAGE = "No ticket match found"
    }
}
