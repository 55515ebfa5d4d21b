/*
 * Forwards the values of successful under-age results into the view model's _isUnderAge flow.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class UnderAgeCollector(private val viewModel: LegalGuardianViewModel) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // Failures emit nothing, so getOrThrow never throws here.
        if (value.isSuccess) viewModel._isUnderAge.emit(value.getOrThrow())
    }
}
