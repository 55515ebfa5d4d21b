/*
 * Calls showMyTickets on the fragment's optional navigation delegate, doing nothing when the
 * Optional is empty.
 */
package de.torvero.vag.main

import kotlin.jvm.optionals.getOrNull

private class ShowMyTicketsAction(private val fragment: MainFragment) {

    suspend operator fun invoke() {
        fragment.multiModalNavigationDelegate.getOrNull()?.showMyTickets()
    }
}
