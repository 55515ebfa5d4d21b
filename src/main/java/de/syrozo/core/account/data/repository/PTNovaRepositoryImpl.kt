/*
 * Keeps a shared, cached view of whether the signed-in user has a linked PTNova account, along
 * with that account's details, in two state flows that one background load fills. connection and
 * connectedAccount both call reload and then return these shared flows, so every subscriber sees
 * the same latest value. connect and disconnect return cold flows that emit loading and then idle
 * or error, and when they finish they force a fresh load. A login-state watcher started at
 * construction cancels the running load and resets both flows whenever the state is not
 * REGISTERED.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.vehicle.data.entity.CheckIsAboResponse
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.account.data.entity.PTNovaAccount
import de.syrozo.core.account.data.webservice.PTNovaApi
import java.net.UnknownHostException
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PTNovaRepositoryImpl @Inject constructor(
    private val ptNovaApi: PTNovaApi,
    private val authRepository: AuthRepository
) : PTNovaRepository {

    /**
     * Holds the job from the latest loadConnection call. A null job lets even an unforced
     * internalReload start a new load, which is how loading resumes after the login watcher clears
     * it.
     */
    private var connectionJob: Job? = null

    /**
     * A null value means nothing has been loaded yet. filterNotNull hides that from callers, and
     * reload treats it as a reason to force a load.
     */
    private val connectionChannel = MutableStateFlow<State<Boolean>?>(null)
    private val connectedAccountChannel = MutableStateFlow<State<PTNovaAccount>?>(null)

    init {
        // Nothing ever cancels this scope, so the watcher runs for as long as the repository
        // instance exists.
        CoroutineScope(Dispatchers.Default).launch {
            authRepository.loginState()
                .distinctUntilChanged()
                .onEach {
                    // distinctUntilChanged above means a repeated state triggers only one reset,
                    // and a state that stays REGISTERED leaves the cached values alone.
                    when (it) {
                        LoginState.REGISTERED -> Unit

                        else -> {
                            connectionJob?.cancel()
                            connectionJob = null
                            // After a reset the value is non-null, so a later non-LATEST reload is
                            // unforced, but it still loads because the job is now null.
                            connectionChannel.value = State.idle(false)
                            connectedAccountChannel.value = State.idle()
                        }
                    }
                }
                .collect()
        }
    }

    override fun connection(dataStrategy: DataStrategy): Flow<State<Boolean>> {
        reload(dataStrategy)

        return connectionChannel.filterNotNull()
    }

    override fun connectedAccount(dataStrategy: DataStrategy): Flow<State<PTNovaAccount>> {
        reload(dataStrategy)

        return connectedAccountChannel.filterNotNull()
    }

    override fun reload(dataStrategy: DataStrategy) {
        // For a strategy other than LATEST with a value already present, the load is unforced and
        // runs only if no job exists or the last result was an error. LATEST, or having no value
        // yet, always starts a new load.
        if (dataStrategy != DataStrategy.LATEST && connectionChannel.value != null) {
            internalReload()
        } else {
            internalReload(force = true)
        }
    }

    override fun connect(subscriptionNumber: String, birthday: LocalDate, iban: String?): Flow<State<Unit>> {
        return flow {
            emit(ptNovaApi.connect(subscriptionNumber, birthday.toString(), iban))
        }
            .map { State.idle(Unit) }
            .catch { error -> emit(State.error(error)) }
            .onStart { emit(State.loading()) }
            .onCompletion {
                // onCompletion runs after success, error or cancellation, so the cached connection
                // state is refreshed after every connect attempt.
                reload(DataStrategy.LATEST)
            }
    }

    override fun disconnect(): Flow<State<Unit>> {
        return flow {
            // Unit is emitted only after this call returns. If it throws, the flow goes straight
            // to catch, and the result is State.error.
            ptNovaApi.disconnect()

            emit(Unit)
        }
            .map { State.idle(it) }
            .catch { error -> emit(State.error(error)) }
            .onStart { emit(State.loading()) }
            .onCompletion {
                reload(DataStrategy.LATEST)
            }
    }

    private fun loadConnection(): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            // If userId returns null, the API receives an empty string.
            flow { emit(ptNovaApi.checkConnection(authRepository.userId().orEmpty())) }
                .map {
                    State.idle(
                        PTNovaAccount(
                            businessPartnerNumber = it.businessparternumber,
                            customerNumber = it.customernumber,
                            cardNumber = it.cardnumber,
                            iban = it.iban
                        )
                    )
                }
                .catch { error -> emit(State.error(error)) }
                .onStart { emit(State.loading()) }
                .onEach { state ->
                    connectedAccountChannel.value = state

                    // The connection flag follows the account result. A loaded account gives true,
                    // an unreachable host gives an error, and any other failure is treated as not
                    // connected (false).
                    when (state) {
                        is State.Loading -> {
                            connectionChannel.value = State.loading()
                        }

                        is State.Idle -> {
                            connectionChannel.value = State.idle(true)
                        }

                        is State.Error -> {
                            if (state.error is UnknownHostException) {
                                connectionChannel.value = State.error(state.error)
                            } else {
                                connectionChannel.value = State.idle(false)
                            }
                        }
                    }
                }
                .collect()
        }
    }

    /**
     * This flow is one-shot and does not touch the cached connection state.
     */
    override fun checkIsAboAccount(email: String, password: String): Flow<State<CheckIsAboResponse>> {
        return flow { emit(ptNovaApi.checkIsAboAccount(email, password)) }
            .map { State.idle(it) }
            .catch { error -> emit(State.error(error)) }
            .onStart { emit(State.loading()) }
    }

    /**
     * Unlike connect, a migration does not trigger a reload when it completes.
     */
    override fun migrateAboAccount(email: String, password: String, legal: Boolean, marketing: Boolean): Flow<State<Unit>> {
        return flow {
            ptNovaApi.migrateAboAccount(email, password, legal, marketing)

            emit(Unit)
        }
            .map { State.idle(it) }
            .catch { error -> emit(State.error(error)) }
            .onStart { emit(State.loading()) }
    }

    /**
     * Example: with force false, an existing job and a last value of idle(true), this does
     * nothing. With force true, it always starts a new load and replaces the stored job.
     */
    private fun internalReload(force: Boolean = false) {
        (force || connectionJob == null || connectionChannel.value?.isError() == true).also {
            if (it) {
                connectionJob = loadConnection()
            }
        }
    }
}
