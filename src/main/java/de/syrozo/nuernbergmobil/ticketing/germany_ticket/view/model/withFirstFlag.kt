/*
 * Returns a copy with isPriceCalculationLoading set, other fields unchanged.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal fun OverviewUiState.withFirstFlag(value: Boolean) = copy(isPriceCalculationLoading = value)
