/*
 * Turns the ticket stream for the backend and order id in the saved state into screen state. Each
 * new ticket replaces the last one. Its barcode bytes are resolved, fixed for a static
 * configuration or streamed for a dynamic one, and inlined into the page HTML. The latest ticket
 * is also kept so top-bar actions can be looked up. A failure clears both, is sent as an error
 * event and ends the ticket stream.
 */
package de.rendavia.mobility.ticket.ui.webticket

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.rendavia.mobility.core.utils.Event
import de.rendavia.mobility.core.utils.Resource
import de.rendavia.mobility.ticket.api.AztecCode
import de.rendavia.mobility.ticket.api.BarcodeConfiguration
import de.rendavia.mobility.ticket.api.GetSecuredTicketUseCase
import de.rendavia.mobility.ticket.api.GetTicketUseCase
import de.rendavia.mobility.ticket.api.WebViewTicket
import de.rendavia.mobility.ticket.common.AZTEC_PLACEHOLDER
import de.rendavia.mobility.ticket.ui.EXTRA_BACKEND
import de.rendavia.mobility.ticket.ui.EXTRA_ORDER_ID
import de.rendavia.mobility.ticket.ui.aztecDataUri
import de.rendavia.mobility.ticket.ui.header.HeaderVariant
import de.rendavia.networktime.TimeProvider
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Shows the ticket given by the screen's arguments while it may be shown. A failure, including
 * the end of its display time, is sent once through [error] and clears the ticket.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class WebViewTicketViewModel(
    handle: SavedStateHandle,
    getTicketUseCase: GetTicketUseCase,
    private val getSecuredTicketUseCase: GetSecuredTicketUseCase,
    private val timeProvider: TimeProvider,
    private val timeZone: ZoneId,
) : ViewModel() {

    /**
     * Both arguments must be present; a missing one throws IllegalArgumentException while the view
     * model is created.
     */
    private val backend: String = requireNotNull(handle[EXTRA_BACKEND])
    private val orderId: String = requireNotNull(handle[EXTRA_ORDER_ID])

    /**
     * A replay of one hands the last failure to a collector that subscribes after it happened, for
     * example a recreated screen.
     */
    private val _error = MutableSharedFlow<Event<Throwable>>(replay = 1)
    val error: Flow<Event<Throwable>> = _error

    /**
     * Latest ticket from the upstream flow, set before its barcode is resolved and cleared on
     * failure; only onTicketAction reads it.
     */
    private var current: WebViewTicket? = null

    /**
     * flatMapLatest cancels the previous ticket's barcode flow when a new ticket arrives. The
     * catch comes after it, so it handles failures from both the ticket source and the barcode.
     * Eagerly starts collecting at once in viewModelScope, with null as the first value.
     */
    val ticket: StateFlow<WebViewTicketUi?> = getTicketUseCase.webViewTicketAsFlow(backend, orderId)
        .flatMapLatest { ticket ->
            current = ticket
            barcode(ticket).map<ByteArray?, WebViewTicketUi?> { aztec -> ticket.toUi(aztec) }
        }
        .catch {
            // Clearing current first stops onTicketAction from acting on the failed ticket;
            // emit(null) then empties the shown state.
            current = null
            _error.emit(Event(it))
            emit(null)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Opens the URL of the top bar action [actionId] of the shown ticket. */
    suspend fun onTicketAction(context: Context, actionId: String) {
        // Returns silently when no ticket is shown or no action has this id; with duplicate ids
        // the first one wins.
        val action = current?.topBar?.actions?.firstOrNull { it.id == actionId } ?: return
        // If no app handles the URL, startActivity throws ActivityNotFoundException to the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
    }

    /**
     * The barcode content to show: the template's own for a static barcode; for a dynamic one the
     * secured content, or the initial one while that is unavailable and the fallback is allowed.
     */
    private fun barcode(ticket: WebViewTicket): Flow<ByteArray?> =
        when (val config = ticket.barcodeConfiguration) {
            BarcodeConfiguration.Static -> flowOf(ticket.staticAztec?.byteArray)
            is BarcodeConfiguration.Dynamic ->
                getSecuredTicketUseCase.getSecuredEntitlementData(config.providerKey, config.initialAztec)
                    .map { resource ->
                        when (resource.status) {
                            Resource.Status.SUCCESS -> resource.data
                            Resource.Status.LOADING -> resource.data ?: config.fallback()
                            // SUCCESS and LOADING results without bytes become null and are
                            // dropped by filterNotNull, so the previous state stays. An ERROR
                            // without a fallback throws and reaches the catch on ticket.
                            Resource.Status.ERROR -> config.fallback() ?: throw resource.throwable!!
                        }
                    }
                    .filterNotNull()
        }

    private fun BarcodeConfiguration.Dynamic.fallback(): ByteArray? =
        initialAztec.byteArray.takeIf { fallbackAztecEnabled }

    private fun WebViewTicket.toUi(aztec: ByteArray?): WebViewTicketUi {
        // Without barcode bytes the placeholder is replaced by an empty string, which removes it
        // from every page.
        val image = aztec?.let(::aztecDataUri).orEmpty()
        val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withZone(timeZone)
        return WebViewTicketUi(
            header = title?.let {
                HeaderVariant.Title(it, "${formatter.format(validFrom)} – ${formatter.format(validUntil)}")
            } ?: HeaderVariant.None,
            pageContent = pages.map { it.replace(AZTEC_PLACEHOLDER, image) },
            backgroundImage = backgroundImage,
            headerAsOverlay = headerAsOverlay,
            topBar = topBar,
            needsJavaScript = needsJavaScript,
        )
    }
}
