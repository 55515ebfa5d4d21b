/*
 * Backs the ticket dashboard screen. Three coroutines started at construction copy the
 * ticket-with-subscription stream, the login state and the ticketing data validation into private
 * state flows. The screen reads tickets through activeTickets and gets a current snapshot of the
 * other two flows from canUseVoucher. It triggers reloads, voucher redemption or a ticket intent
 * on demand. All coroutines run in viewModelScope, so they end when the view model is cleared.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.content.Intent
import androidx.lifecycle.viewModelScope
import de.rendavia.ticketmanager.TicketItem
import de.rendavia.ticketmanager.TicketKey
import de.rendavia.ticketmanager.TicketManager
import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbos
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import de.syrozo.core.ticketing.ticket.data.entity.ProductVoucher
import de.syrozo.core.ticketing.ticket.domain.use_case.RedeemVoucher
import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.MissingDataValidation
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TicketDashboardViewModel @Inject constructor(
    private val ticketsWithAbos: TicketsWithAbos,
    private val productRepository: ProductRepository,
    private val updateTickets: UpdateTickets,
    private val redeemVoucher: RedeemVoucher,
    private val isLoggedIn: IsLoggedIn,
    private val missingDataValidation: MissingDataValidation,
    private val ticketManager: TicketManager,
) : BaseViewModel<TicketDashboardViewModel.Task>() {

    /**
     * Keys for launchSingle: products and tickets each reload under their own key.
     */
    enum class Task {
        RELOAD_TICKETS,
        RELOAD_PRODUCTS,
    }

    /**
     * Null means no ticket list has arrived yet, and activeTickets hides that state from
     * collectors.
     */
    private val _activeTickets = MutableStateFlow<List<TicketItem>?>(null)
    private val _isLoggedIn = MutableStateFlow(false)
    /**
     * Starts true, so vouchers stay unusable until a validation succeeds without MissingData;
     * failed results leave the last value in place.
     */
    private val _isDataMissing = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            ticketsWithAbos().collect {
                _activeTickets.emit(it)
            }
        }
        viewModelScope.launch {
            isLoggedIn().collect {
                _isLoggedIn.emit(it)
            }
        }
        viewModelScope.launch {
            missingDataValidation(UserValidation.ticketing).collect {
                it.onSuccess { validation ->
                    _isDataMissing.emit(validation is UserValidationEffect.MissingData)
                }
            }
        }
    }

    /**
     * With force true, products load with DataStrategy.LATEST and force is passed on to
     * updateTickets; with false, products load from CACHE. The two reloads run in separate
     * coroutines, so neither waits for the other.
     */
    fun reload(force: Boolean = false) {
        val strategy = if (force) {
            DataStrategy.LATEST
        } else {
            DataStrategy.CACHE
        }
        viewModelScope.launchSingle(Task.RELOAD_PRODUCTS) {
            productRepository.reload(strategy)
        }
        viewModelScope.launchSingle(Task.RELOAD_TICKETS) {
            updateTickets(force)
        }
    }

    /**
     * renderState runs for every state the redemption flow emits, until that flow completes or the
     * view model is cleared.
     */
    fun redeemVoucher(voucher: String, renderState: (State<ProductVoucher>) -> Unit) {
        viewModelScope.launch {
            redeemVoucher(voucher).collect { state ->
                renderState(state)
            }
        }
    }

    fun activeTickets(): Flow<List<TicketItem>> {
        return _activeTickets
            .filterNotNull()
    }

    /**
     * Reads only the current values: true just when logged in and the last successful validation
     * found no missing data.
     */
    fun canUseVoucher(): Boolean {
        return _isLoggedIn.value && !_isDataMissing.value
    }

    fun ticketIntent(ticketKey: TicketKey): Intent {
        return ticketManager.createTicketIntent(ticketKey)
    }
}
