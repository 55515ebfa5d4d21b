/*
 * Caches ticket states from a remote provider and replays the latest one to collectors through a
 * shared flow. Callers go through reload, which either re-emits the cached state or cancels and
 * restarts the fetch job. A background collector of the login state restarts a finished fetch
 * whenever the state becomes registered. The cached state, job and flow are shared by all paths,
 * but only internalReload is synchronized.
 */
package de.syrozo.core.ticketing.ticket.data.repository

import android.util.Log
import de.torvero.common.data.State
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.util.state
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.ticket.data.entity.TicketResponse
import de.syrozo.core.ticketing.ticket.data.provider.TicketRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TicketRepositoryImpl @Inject constructor(
    private val remoteProvider: TicketRemoteProvider,
    private val authRepository: AuthRepository,
) : TicketRepository {

    /**
     * With replay set to 1, a new collector immediately receives the last emitted state.
     */
    private val lastTicketResponseFlow = MutableSharedFlow<State<List<TicketResponse>>>(replay = 1)
    /**
     * Null until the first emission; read to choose between reusing and refetching.
     */
    private var lastTicketResponse : State<List<TicketResponse>>? = null
    private var ticketJob: Job? = null

    init {
        CoroutineScope(Dispatchers.Default).launch {
            authRepository.loginState()
                .filter { it == LoginState.REGISTERED }
                .collect {
                    // re-load tickets only if a load was already started and a response
                    // exists that is no longer loading
                    if (ticketJob == null || lastTicketResponse?.isLoading() != false) {
                        return@collect
                    }

                    internalReload(true)
                }
        }
    }

    override fun tickets(dataStrategy: DataStrategy): Flow<State<List<TicketResponse>>> {
        // The reload starts first, so a collector may see the replayed older state before the new
        // one.
        reload(dataStrategy)
        return lastTicketResponseFlow.filterNotNull()
    }

    override fun reload(dataStrategy: DataStrategy) = when (dataStrategy) {
        DataStrategy.LATEST -> internalReload(force = true)
        DataStrategy.CACHE -> {
            // reuse cached data if data is already pushed
            if (lastTicketResponse != null) {
                internalReload()
            } else {
                internalReload(force = true)
            }
        }
        // No reload is triggered; the caller only gets the shared flow.
        DataStrategy.IGNORE -> { }
    }

    @Synchronized
    private fun internalReload(force: Boolean = false) {
        // return latest data if existing
        if (force.not() && ticketJob != null && lastTicketResponse?.isError() != true) {
            CoroutineScope(Dispatchers.Default).launch {
                lastTicketResponse?.let { lastTicketResponseFlow.emit(it) }
            }
            return
        }

        // Cancelling first keeps a single job writing the cache and flow.
        ticketJob?.cancel()
        ticketJob = CoroutineScope(Dispatchers.Default).launch {
            remoteProvider.tickets().state().collect {
                Log.d("###", "reload -> ticketChannel.value = $it")
                // Stored before emitting so reuse checks see the newest state.
                lastTicketResponse = it
                lastTicketResponseFlow.emit(it)
            }
        }
    }
}
