/*
 * Supplies the my-tickets screen with the ticket list, a loading flag and whether the user holds a
 * Germany ticket subscription that is not terminated. On creation it collects the ticket stream
 * into a nullable state flow and starts a subscription check that reads cached data. It also folds
 * the tickets, a reload flag and the check's state into isLoading. reload sets the reload flag,
 * asks UpdateTickets to refresh and repeats the check; the flag is cleared only when the ticket
 * stream next emits. Check results arrive through callbacks that each launch a coroutine to emit
 * into a shared flow.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.content.Intent
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.TicketManager
import de.torvero.common.config.CompileConfig
import de.torvero.common.data.State
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.lorrerel.abo.AboApi
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbos
import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MyTicketsViewModel @Inject constructor(
    private val compileConfig: CompileConfig,
    private val authRepository: AuthRepository,
    private val ticketsWithAbos: TicketsWithAbos,
    private val updateTickets: UpdateTickets,
    private val ticketManager: TicketManager,
) : BaseViewModel<MyTicketsViewModel.Task>() {

    /**
     * Null until the ticket stream first emits, which lets activeTickets and the loading flag tell
     * "not yet loaded" apart from an empty list.
     */
    private val _activeTickets = MutableStateFlow<List<TicketItem>?>(null)

    /**
     * True from a reload call until the ticket stream emits again.
     */
    private val _activeReload = MutableStateFlow(false)
    /**
     * Built with default arguments, so it keeps no replay and a collector sees only states emitted
     * after it subscribes.
     */
    private val mutableUnterminatedGermanyTicketSubscriptionsSharedFlow: MutableSharedFlow<State<Boolean>> =
        MutableSharedFlow()
    val unterminatedGermanyTicketSubscriptionsSharedFlow: SharedFlow<State<Boolean>> =
        mutableUnterminatedGermanyTicketSubscriptionsSharedFlow.asSharedFlow()

    // Combined loading state of the tickets, the reload and the subscription check
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading

    init {
        viewModelScope.launchSingle(Task.AUTH) {
            authRepository.loginState().filter { it == LoginState.REGISTERED }.collect {
                // only waits for the registered login state, nothing is done with it
            }
        }
        viewModelScope.launch {
            ticketsWithAbos().collect { tickets ->
                // arriving tickets end the active reload state
                _activeReload.update { false }
                _activeTickets.emit(tickets)
            }
        }
        // The first check reads cached data; only a forced reload asks the remote source.
        checkForUnterminatedGermanyTicketSubscriptions(AboApi.GermanyTicketApiDataStrategy.Cache)

        // Automatically emit to isLoading, if flows change
        viewModelScope.launch {
            // combine produces nothing until all three sources have emitted once, so isLoading
            // stays false until the subscription check reports its first state.
            combine(
                _activeTickets,
                _activeReload,
                mutableUnterminatedGermanyTicketSubscriptionsSharedFlow,
            ) { ticketsFromFlow, activeReload, aboLoadingState ->
                _isLoading.update {
                    // && binds tighter than ||, so with tickets still null, an idle subscription
                    // state and a reload running, the result is true through the last term alone.
                    ticketsFromFlow != null && ticketsFromFlow.any { it is TicketItem.Loading }
                        || aboLoadingState.isLoading
                        || activeReload
                }
            }.collect()
        }
    }

    fun reload(force: Boolean = false) {
        viewModelScope.launch {
            // The reload flag is set here but reset only by the ticket collector in init.
            _activeReload.update { true }
        }
        viewModelScope.launchSingle(Task.RELOAD_TICKETS) {
            updateTickets(force)
        }
        checkForUnterminatedGermanyTicketSubscriptions(
            if (force) {
                AboApi.GermanyTicketApiDataStrategy.Remote
            } else {
                AboApi.GermanyTicketApiDataStrategy.Cache
            },
        )
    }

    /**
     * Drops the initial null, so collectors receive nothing until the first real list arrives.
     */
    fun activeTickets(): Flow<List<TicketItem>> = _activeTickets.filterNotNull()

    fun isProduction() = compileConfig.isProduction

    /**
     * Terminated subscriptions are passed as ignored, so the reported Boolean covers only
     * subscriptions that are still running.
     */
    private fun checkForUnterminatedGermanyTicketSubscriptions(
        apiDataStrategy: AboApi.GermanyTicketApiDataStrategy,
    ) {
        viewModelScope.launch {
            AboApi.userHasGermanyTicketSubscriptions(
                germanyTicketApiDataStrategy = apiDataStrategy,
                onLoading = {
                    viewModelScope.launch {
                        mutableUnterminatedGermanyTicketSubscriptionsSharedFlow.emit(
                            State.loading(),
                        )
                    }
                },
                onSuccess = { hasUnterminatedSubscription ->
                    viewModelScope.launch {
                        mutableUnterminatedGermanyTicketSubscriptionsSharedFlow.emit(
                            State.Idle(hasUnterminatedSubscription),
                        )
                    }
                },
                onError = {
                    viewModelScope.launch {
                        // A failed check is reported as idle with false, the same as having no
                        // unterminated subscription, which also clears its part of the loading
                        // flag.
                        mutableUnterminatedGermanyTicketSubscriptionsSharedFlow.emit(
                            State.Idle(false),
                        )
                    }
                },
                ignoreSubscriptionStatus = listOf(GermanyTicketSubscriptionStatus.Terminated),
            )
        }
    }

    fun ticketIntent(ticketKey: TicketKey): Intent = ticketManager.createTicketIntent(ticketKey)

    /**
     * Keys passed to launchSingle for the login wait and the ticket refresh.
     */
    enum class Task {
        AUTH,
        RELOAD_TICKETS
    }
}
