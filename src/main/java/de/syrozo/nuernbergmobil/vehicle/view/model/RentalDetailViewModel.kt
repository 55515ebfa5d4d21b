/*
 * A view model for renting a vehicle: it merges the loading flag, the current vehicle and its
 * price info into one UI state, loads the payment providers that fit the vehicle, and starts a
 * rental with the chosen payment provider. The init block starts the collectors that feed this
 * shared state. Loading is derived from the rental and provider states, the vehicle comes from the
 * rental repository, and payment selections and aggregation updates go to helper collectors. Those
 * helpers receive this view model, which is why most mutable flows are internal.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import de.torvero.common.route.usecase.SaveBookmark
import de.torvero.common.ui.util.whileUiSubscribed
import de.torvero.common.vehicle.data.entity.PriceInfos
import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.ticketing.payment.domain.entity.PaymentDomainType
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.ShowAddPayment
import de.syrozo.core.validation.domain.use_case.Validate
import de.syrozo.core.vehicle.data.repository.RentalRepository
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase
import de.syrozo.core.vehicle.domain.use_case.RentVehicleUseCase
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RentalDetailViewModel @Inject constructor(
    private val rentVehicleUseCase: RentVehicleUseCase,
    private val rentalRepository: RentalRepository,
    internal val bikeRentalRepository: BikeRentalRepository,
    private val paymentProviderRepository: PaymentProviderRepository,
    private val refreshAggregationsUseCase: RefreshAggregationsUseCase,
    private val getAggregationUpdate: GetAggregationUpdate,
    private val validate: Validate,
    internal val showAddPayment: ShowAddPayment,
    private val vehicleDelegate: Optional<VehicleDelegate>,
    private val saveBookmark: SaveBookmark,
) : BaseViewModel<RentalDetailViewModel.Task>() {

    /**
     * Keys under which launchSingle registers jobs; loadPayment looks up the PAYMENT_PROVIDERS key
     * in jobs to cancel the previous load.
     */
    enum class Task {
        LOADING,
        PAYMENT_PROVIDERS,
        RENT_BIKE,
        BIKE_TYPE_RENTAL,
    }

    /**
     * Seed for the combined state and also the stateIn initial value; its fields are overwritten
     * by loading, _vehicle and _priceInfo as soon as each emits.
     */
    private val initialUiState = RentalDetailUiState(false, null, null)

    /**
     * Vehicle id and payment provider of the rental in progress; set before the rent call and
     * cleared only after a rental id arrives, so it stays set when renting fails or yields
     * nothing.
     */
    internal var rentDetails: Pair<String, PaymentProvider>? = null

    // Internal data
    internal val rentalId = MutableStateFlow<State<String>>(State.idle())
    /**
     * Has no replay, so an error emitted while nobody collects error() is dropped.
     */
    internal val _error = MutableSharedFlow<Throwable>()
    /**
     * Null until the first load; paymentProviders() filters the null out, so observers only ever
     * see real states.
     */
    internal val paymentProviders = MutableStateFlow<State<Pair<List<PaymentProvider>,
        PaymentProvider?>>?>(null)
    internal val loading = MutableStateFlow(false)
    internal val _vehicle = MutableStateFlow<Vehicle?>(null)
    internal val _priceInfo = MutableStateFlow<PriceInfos?>(null)
    internal val selectedPayment = MutableStateFlow<PaymentProvider?>(null)

    /**
     * Each nested combine copies one more field onto the seed; since every input is a StateFlow, a
     * change in any one of them yields a new UI state.
     */
    private val state = combine(
        combine(
            combine(
                MutableStateFlow(initialUiState),
                loading,
            ) { uiState, isLoading ->
                uiState.copy(isLoading = isLoading)
            },
            _vehicle,
        ) { uiState, vehicle ->
            uiState.copy(
                vehicle = vehicle
            )
        },
        _priceInfo
    ) { uiState, priceInfo ->
        uiState.copy(
            priceInfo = priceInfo
        )
    }.stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    fun getState(): StateFlow<RentalDetailUiState> = state


    init {
        // Because the providers flow skips null, combine emits nothing before providers are loaded
        // for the first time, and loading keeps its initial false until then; afterwards it is
        // true while either state is State.Loading.
        viewModelScope.launchSingle(Task.LOADING) {
            combine(
                rentalId.map { it is State.Loading },
                paymentProviders.filterNotNull().map { it is State.Loading }
            ) { rentalLoading, providersLoading ->
                rentalLoading || providersLoading
            }.collect { loading ->
                this@RentalDetailViewModel.loading.value = loading
            }
        }
        viewModelScope.launchSingle(Task.BIKE_TYPE_RENTAL) {
            rentalRepository.rentalVehicle().collect { vehicle ->
                _vehicle.value = vehicle
            }
        }
        viewModelScope.launch {
            // Aggregation updates are handed to RentalResultCollector together with this view
            // model.
            getAggregationUpdate().collect(RentalResultCollector(this@RentalDetailViewModel))
        }
        viewModelScope.launch {
            // Only non-null selections reach PaymentSelectionFlow, whose output goes to
            // PaymentProvidersCollector.
            PaymentSelectionFlow(selectedPayment.filterNotNull(), this@RentalDetailViewModel)
                .collect(PaymentProvidersCollector(this@RentalDetailViewModel))
        }

        // If _vehicle is still null at this point, this first load uses the VAG_RAD default domain
        // and no vehicle type.
        loadPayment()
    }

    fun rentVehicle(
        deviceData: String? = null,
        tariffVersion: Int? = null,
        intermodalRoute: Route? = null,
    ) {
        // Both values are read once; if either is null, the call does nothing.
        val vehicle = _vehicle.value
        val paymentProvider = selectedPayment()
        if (vehicle != null && paymentProvider != null) {
            rentDetails = vehicle.id to paymentProvider
            viewModelScope.launchSingle(Task.RENT_BIKE) {
                // Only the first emitted id is used; on failure, catch reports through
                // RentalErrorStep and completes the flow empty, so firstOrNull gives null and the
                // job returns before bookmarking.
                val rentalId = rentVehicleUseCase(vehicle, paymentProvider, deviceData, tariffVersion).onStart {
                    loading.value = true
                }.catch { e: Throwable ->
                    loading.value = false
                    RentalErrorStep(this@RentalDetailViewModel)(this, e)
                }.firstOrNull() ?: return@launchSingle

                // Reached only with a rental id; publishing it as State.idle also makes the rental
                // part of the loading flag false.
                saveBookmark(intermodalRoute)
                this@RentalDetailViewModel.rentalId.value = State.idle(rentalId)

                rentDetails = null
                // Skipped when no VehicleDelegate is bound.
                vehicleDelegate.ifPresent { it.updateVehicleStatus() }
            }
        }
    }

    /**
     * Triggers a refresh of the aggregations.
     */
    internal fun reloadAggregation() {
        viewModelScope.launch {
            refreshAggregationsUseCase()
        }
    }

    /**
     * These four methods pass the per-VehicleType flags for the PayPal and credit card info
     * straight to the rental repository.
     */
    fun didShowPayPalInfo(bikeType: VehicleType) =
        rentalRepository.didShowPayPalInfo(bikeType)

    fun didShowCreditCardInfo(bikeType: VehicleType) =
        rentalRepository.didShowCreditCardInfo(bikeType)

    fun showedPayPalInfo(bikeType: VehicleType) =
        rentalRepository.showedPayPalInfo(bikeType)

    fun showedCreditCardInfo(bikeType: VehicleType) =
        rentalRepository.showedCreditCardInfo(bikeType)

    fun loading(): StateFlow<Boolean> = loading
    fun rentalId() = rentalId
    fun paymentProviders() = paymentProviders.filterNotNull()

    fun addPayment() = viewModelScope.launch {
        // Runs the nextBike validation and lets AddPaymentCollector handle each result.
        validate(UserValidation.nextBike).collect(AddPaymentCollector(this@RentalDetailViewModel))
    }

    fun selectPayment(provider: PaymentProvider) = viewModelScope.launch {
        // As this is a MutableStateFlow, choosing the provider that is already selected does not
        // emit again.
        selectedPayment.emit(provider)
    }

    fun selectedPayment() = selectedPayment.value

    fun loadPayment() {
        // Cancels any running load, so only the list for the latest vehicle is collected.
        jobs[Task.PAYMENT_PROVIDERS]?.cancel()

        viewModelScope.launchSingle(Task.PAYMENT_PROVIDERS) {
            PaymentListMapFlow(
                paymentProviderRepository.paymentMethodWithCompanyAccount(
                    (_vehicle.value?.let {  paymentProvider(it).name } ?: PaymentDomainType.VAG_RAD.name),
                    _vehicle.value?.type
                )
            ).collect(PaymentProviderStateCollector(this@RentalDetailViewModel))
        }
    }

    private fun paymentProvider(vehicle: Vehicle): PaymentDomainType {
        // Only VehicleProvider.VAG_RAD maps to its own domain; every other provider is treated as
        // VOI.
        return if (vehicle.provider == VehicleProvider.VAG_RAD) PaymentDomainType.VAG_RAD else PaymentDomainType.VOI
    }


    /**
     * Read-only view of _error for the UI.
     */
    fun error() = _error.asSharedFlow()

}
