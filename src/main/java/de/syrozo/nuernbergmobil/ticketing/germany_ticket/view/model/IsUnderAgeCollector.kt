/*
 * Casts each collected value to Result<Boolean> and passes a successful result's Boolean to the
 * under-age flag; a failure emits nothing, so the flag keeps its last value.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import kotlinx.coroutines.flow.FlowCollector

internal class IsUnderAgeCollector<T>(
    private val viewModel: GermanyTicketOverviewViewModel
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val result = value as Result<Boolean>?
        if (result!!.isSuccess) {
            this.viewModel._isUnderAge.emit(result.getOrThrow())
        }
    }
}
