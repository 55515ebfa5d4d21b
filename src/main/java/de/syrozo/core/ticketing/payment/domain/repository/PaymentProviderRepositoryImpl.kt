/*
 * Keeps the user's registered payment providers in a shared state flow and builds flows for
 * adding, deleting and checking payment methods from the payment API, the login state and the user
 * data. Loading goes through reloadRegisteredPaymentProviders, which reads the login state once
 * and stores the API list, an empty list when not registered, or a failure. Readers start that
 * load when the cached value is missing, empty or failed. A collector started at construction
 * clears the cache whenever the login state is not REGISTERED, and a separate state flow carries
 * the outcome of adding a payment method.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.util.flatMapConcatState
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.ticketing.payment.domain.entity.AddPaymentResponse
import de.syrozo.core.ticketing.payment.domain.entity.GetPaymentResponse
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.ticketing.payment.domain.entity.PaymentRequest
import de.syrozo.core.ticketing.payment.domain.webservice.PaymentApi
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
class PaymentProviderRepositoryImpl @Inject constructor(
    internal val api: PaymentApi,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) : PaymentProviderRepository {

    /**
     * Starts as null and then holds the last value passed to setAddPaymentResult; as a StateFlow,
     * setting the same value again sends nothing new to collectors.
     */
    private val resultChannel = MutableStateFlow<Boolean?>(null)
    /**
     * Kept so that a reload requested while one is still running does not start a second one.
     */
    internal var reloadRegisteredPaymentJob: Job? = null
    /**
     * Null means nothing loaded yet or cleared after logout; a failure keeps the error of the last
     * load so collectors see it and the next read retries.
     */
    internal val registeredPaymentProviders = MutableStateFlow<Result<List<PaymentProvider>>?>(null)

    init {
        // Drops the cached providers on login state changes so they are loaded again
        CoroutineScope(Dispatchers.Default).launch {
            // Only states other than REGISTERED pass, so logging in does not clear the cache; each
            // one that passes resets it to null, which makes the next registeredPaymentProviders
            // call reload.
            authRepository.loginState()
                .filter { !it.isLoggedIn() }
                .collect { registeredPaymentProviders.emit(null) }
        }
    }

    override fun registeredPaymentProviders(): Flow<Result<List<PaymentProvider>>> {
        // Reloads when the cache is null, holds a failure (getOrNull then gives null) or holds an
        // empty list; a cached success with two providers is returned as is, while a success with
        // an empty list starts another load on every call.
        if (registeredPaymentProviders.value?.getOrNull().isNullOrEmpty() || registeredPaymentProviders.value?.isSuccess != true) {
            // The reload only launches a job and returns, so the flow below may first show the old
            // cached value, or nothing, until that job emits.
            runBlocking {
                reloadRegisteredPaymentProviders()
            }
        }
        // Null is skipped, so collectors wait for the first load, stay subscribed to later reloads
        // and see nothing after a clear until the next load.
        return registeredPaymentProviders.filterNotNull()
    }

    /**
     * Locks this instance so two threads cannot both see no active job and launch two loads.
     */
    @Synchronized
    override fun reloadRegisteredPaymentProviders() {
        // A missing, completed or cancelled job lets a new load start.
        if (reloadRegisteredPaymentJob?.isActive != true) {
            reloadRegisteredPaymentJob = CoroutineScope(Dispatchers.Default).launch {
                // take(1) uses only the current login state, so the job ends after one load
                // instead of following later login changes.
                authRepository.loginState()
                    .take(1)
                    .flatMapConcat { loginState ->
                        flow {
                            // A registered user gets the API list; any other state yields null,
                            // which later becomes an empty list rather than an error.
                            if (loginState.isLoggedIn()) {
                                emit(api.paymentMethodsRegistered())
                            } else {
                                emit(null)
                            }
                        }
                    }
                    .map { Result.success(it) }
                    .catch { throwable ->
                        emit(Result.failure(throwable))
                    }.collect { getPayments ->
                        val payments = getPayments.getOrElse {
                            // A thrown API error is stored as a failure, and handling of this
                            // emission ends here.
                            return@collect registeredPaymentProviders.emit(Result.failure(it))
                        }

                        // A null response and a null paymentMethods field both store an empty
                        // success.
                        registeredPaymentProviders.emit(Result.success(payments?.paymentMethods ?: emptyList()))
                    }
            }
        }
    }

    /**
     * Converts the cached result to State and, when the list has a companybudget entry, asks
     * whether the user's company account is valid for domain and type; if it is not, those entries
     * are removed, so one companybudget and one other provider give Idle with only the other one.
     */
    override fun paymentMethodWithCompanyAccount(domain: String, type: VehicleType?): Flow<State<List<PaymentProvider>>> {
        return registeredPaymentProviders()
            .map { result ->
                result.fold<State<List<PaymentProvider>>, List<PaymentProvider>>(
                    onSuccess = { providers -> State.Idle(providers) },
                    onFailure = { throwable -> State.Error(throwable) }
                )
            }
            .flatMapLatest {
                // flatMapLatest drops the work for an older provider list when a newer one
                // arrives; the fold above yields only Idle or Error, never Loading.
                when (it) {
                    is State.Loading -> flow {
                        emit(State.Loading<List<PaymentProvider>>())
                    }
                    is State.Error -> flow {
                        emit(State.Error<List<PaymentProvider>>(it.error))
                    }
                    is State.Idle -> {
                        when {
                            // Each new user information emission runs the validity check again,
                            // which makes an API call.
                            it.data.containsAccountPayment() -> userRepository.getUserInformation()
                                .flatMapLatest { userResult ->
                                    flow {
                                        // A loading user state emits nothing here, so this inner
                                        // flow waits for data or an error.
                                        userResult
                                            .fold(
                                                onSuccess = { userInformation ->
                                                    when (userInformation.isValidCompanyAccount(domain, vehicleType = type)) {
                                                        true -> emit(State.Idle(it.data))
                                                        // orEmpty guards a null list; only companybudget
                                                        // entries are removed and the rest keep their order.
                                                        false -> emit(State.Idle(it.data.orEmpty().filterNot { provider -> provider.type == PaymentType.companybudget }))
                                                    }
                                                },
                                                onFailure = { throwable ->
                                                    emit(State.Error(throwable))
                                                }
                                            )
                                    }
                                }
                            else -> {
                                flow {
                                    // Without a companybudget provider the list is passed on
                                    // unchanged and user information is never loaded.
                                    emit(State.Idle(it.data))
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Emits Loading first, then maps each user state: an error becomes Error, loading stays
     * Loading, and anything else becomes Idle carrying the requested type, without looking at the
     * user data itself.
     */
    override fun validUserInformation(type: PaymentType): Flow<State<PaymentType>> {
        return userRepository.getUserInformation()
            .map { userResult ->
                val state: State<PaymentType> = userResult.exceptionOrNull()?.let { State.Error<PaymentType>(it) }
                    ?: if (userResult.isLoading) State.Loading() else State.Idle(type)
                state
            }
            .catch { emit(State.Error(it)) }
            .onStart { emit(State.Loading()) }
    }

    override fun addPaymentProvider(type: PaymentType): Flow<State<AddPaymentResponse>> {
        return validUserInformation(type = type)
            .flatMapConcatState {
                addPaymentRequest(paymentType = type)
            }
    }

    private suspend fun addPaymentRequest(paymentType: PaymentType): Flow<State<AddPaymentResponse>> {
        return flow {
            // The success and cancel redirects share the DEEP_LINK_ADD_PAYMENT prefix and differ
            // only in the /success and /error suffix.
            emit(api.addPayments(
                request = PaymentRequest(
                    type = paymentType,
                    successRedirectUrl = "${PaymentProviderRepository.DEEP_LINK_ADD_PAYMENT}/success",
                    cancelRedirectUrl = "${PaymentProviderRepository.DEEP_LINK_ADD_PAYMENT}/error"
                )
            ))
        }.map<AddPaymentResponse, State<AddPaymentResponse>> { State.Idle(it) }
            .catch { emit(State.Error(it)) }
    }

    override fun deletePaymentProvider(paymentMethodId: String): Flow<Result<Unit>> {
        return flow {
            // The API call runs on collection; if it throws, the emit is skipped, so the reload
            // below happens only after a successful delete.
            api.deletePayment(paymentMethodId = paymentMethodId)
            emit(Unit)
        }.map {
            // Starts a background reload so the cache drops the deleted method; the success result
            // is emitted without waiting for it.
            reloadRegisteredPaymentProviders()
            Result.success(it)
        }
            .catch { emit(Result.failure(it)) }
    }

    override suspend fun setAddPaymentResult(success: Boolean?) {
        // Null resets the result; because only the latest value is kept, a collector that
        // subscribes later still receives it.
        resultChannel.emit(success)
    }

    override fun addPaymentResultState(): Flow<Boolean?> {
        return resultChannel.asStateFlow()
    }

    override fun isLogPayCustomer(): Flow<State<Boolean>> {
        // Calls the API directly instead of using the cache; true when at least one method is
        // returned, false for a null or empty list.
        return flow { emit(api.paymentMethodsRegistered()) }
            .map<GetPaymentResponse, State<Boolean>> { State.Idle(!it.paymentMethods.isNullOrEmpty()) }
            .catch { emit(State.Error(it)) }
            .onStart { emit(State.Loading()) }
    }

    /**
     * A company account is valid for [domain] and [vehicleType] when the BMM service offers its
     * payment method for them; it answers 204 when there is none.
     */
    private suspend fun UserInformation.isValidCompanyAccount(domain: String, vehicleType: VehicleType?): Boolean =
        api.paymentMethodsBmm(domain, vehicleType).status != HttpStatusCode.NoContent
}

/**
 * Only REGISTERED counts as logged in; both the cache clear and the load treat every other state
 * as logged out.
 */
private fun LoginState.isLoggedIn(): Boolean = this == LoginState.REGISTERED

/**
 * False for a null list as well as for one without a companybudget entry.
 */
private fun List<PaymentProvider>?.containsAccountPayment(): Boolean =
    this?.any { it.type == PaymentType.companybudget } == true

/**
 * Null for any state other than State.Error.
 */
private fun State<*>.exceptionOrNull(): Throwable? = (this as? State.Error)?.error

/** Runs [onSuccess] for a state with data and [onFailure] for an error; a loading state runs neither. */
private inline fun <T> State<T>.fold(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) {
    // The branch depends on data being non-null, not on the state type, so any non-error state
    // with null data also runs neither callback.
    when (this) {
        is State.Error -> onFailure(error)
        else -> data?.let(onSuccess)
    }
}
