/*
 * Forwards each Boolean from a collected flow unchanged into the view model's _requiredDataPresent
 * flow, suspending until that emit completes.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class RequiredDataPresentCollector(private val viewModel: LegalGuardianViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(requiredDataPresent: Boolean) {
        viewModel._requiredDataPresent.emit(requiredDataPresent)
    }

}
