/*
 * Suspending reducer that takes the current PriceParamState and a LegalGuardian and returns a copy
 * whose legalGuardian field holds the new guardian.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.torvero.common.data.entity.LegalGuardian

internal class GermanyTicketOverviewViewModelLegalGuardianUpdate :
    suspend (PriceParamState, LegalGuardian) -> PriceParamState {
    override suspend fun invoke(
        state: PriceParamState,
        guardian: LegalGuardian
    ): PriceParamState = state.copy(
        legalGuardian = guardian
    )
}
