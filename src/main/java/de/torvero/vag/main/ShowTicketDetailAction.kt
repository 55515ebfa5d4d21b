/*
 * Opens one ticket's detail, identified by backend and ticket id, via the optional navigation
 * delegate; the call is skipped when the delegate is empty.
 */
package de.torvero.vag.main

import kotlin.jvm.optionals.getOrNull

private class ShowTicketDetailAction(
    private val fragment: MainFragment,
    private val backend: String,
    private val ticketId: String
) {

    suspend operator fun invoke() {
        fragment.multiModalNavigationDelegate.getOrNull()?.showTicketDetail(backend, ticketId)
    }
}
