/*
 * Pages through ticket history from the repository, appends each page to one accumulated list
 * exposed as a flow of State, and fetches a ticket PDF on request. The first load starts in init.
 * Each load call advances the page counter, collects the repository stream for that page and
 * merges every emission into the previous list. An error rolls the page back so the next call
 * retries it, and an empty page stops further loading.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.syrozo.core.ticketing.ticket.data.entity.TicketHistoryResponse
import de.syrozo.core.ticketing.ticket.data.repository.TicketHistoryRepository
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.take

class TicketHistoryViewModel @Inject constructor(private val ticketHistoryRepository: TicketHistoryRepository) :
    BaseViewModel<TicketHistoryViewModel.Task>() {

    enum class Task {
        LOAD, PDF
    }

    /**
     * Starts at -1 so the first load raises it to 0 before the request.
     */
    private val page = MutableStateFlow(-1)

    private val tickets = MutableStateFlow<State<List<TicketHistoryResponse>>?>(null)

    private var shouldLoad: Boolean = true

    init {
        load()
    }

    fun tickets(): Flow<State<List<TicketHistoryResponse>>> {
        return tickets
            .filterNotNull()
    }


    fun load() {
        // Ignores the call while a load is running or once an empty page has been seen.
        if (jobs[Task.LOAD]?.isActive == true || !shouldLoad)
            return

        viewModelScope.launchSingle(Task.LOAD) {
            page.value += 1
            page.take(1)
                .flatMapLatest { ticketHistoryRepository.tickets(it) }
                .collect {
                    val previousList = tickets.value?.data ?: emptyList()
                    tickets.value = when (it) {
                        is State.Idle -> {
                            if (it.data.isNullOrEmpty()) {
                                // Nothing resets this flag, so after an empty page later load
                                // calls return early for the life of the view model.
                                shouldLoad = false
                            }
                            previousList.toMutableList().apply { addAll(it.data ?: emptyList()) }
                                .let(State.Companion::idle)
                        }

                        is State.Loading -> State.loading(previousList)
                        is State.Error -> {
                            // Undoes the increment so a retry asks for the same page: if page 2
                            // fails it drops back to 1, and the next load requests 2 again.
                            page.value -= 1
                            State.error(previousList, it.error)
                        }
                    }
                }
        }
    }

    fun getPDF(ticketId: String, showPDF: (State<File>) -> Unit) {
        // Drops the request while an earlier PDF job is still active.
        if (jobs[Task.PDF]?.isActive == true) return

        viewModelScope.launchSingle(Task.PDF) {
            ticketHistoryRepository.getPDF(ticketId).collect { showPDF(it) }
        }
    }

}
