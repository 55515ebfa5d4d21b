/*
 * Opens the ticket list through the delegate in a coroutine tied to the fragment's lifecycle; an
 * empty Optional makes the call do nothing.
 */
package de.syrozo.nuernbergmobil.ticketing.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import de.torvero.common.ticketing.delegate.TicketingDelegate

import java.util.Optional

import kotlin.jvm.optionals.getOrNull

import kotlinx.coroutines.launch

fun Fragment.showMyTickets(ticketingDelegate: Optional<TicketingDelegate>) {
    lifecycleScope.launch { ticketingDelegate.getOrNull()?.showMyTickets() }
}
