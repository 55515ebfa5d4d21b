/*
 * Returns a copy with isPurchaseLoading set, other fields unchanged.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal fun OverviewUiState.withSecondFlag(value: Boolean) = copy(isPurchaseLoading = value)
