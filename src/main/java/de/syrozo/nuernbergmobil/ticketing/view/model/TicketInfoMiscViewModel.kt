/*
 * Asks the optional ticketing delegate to show the messenger tab, inside viewModelScope; when no
 * delegate is present, showMessages does nothing.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ticketing.delegate.TicketingDelegate
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.launch

class TicketInfoMiscViewModel @Inject constructor(
    private val ticketingDelegate: Optional<TicketingDelegate>
) : ViewModel() {

    fun showMessages() {
        viewModelScope.launch {
            ticketingDelegate.getOrNull()?.showMessengerTab()
        }
    }
}
