/*
 * Returns a copy with isDownloadLoading set, other fields unchanged.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal fun OverviewUiState.withFourthFlag(value: Boolean) = copy(isDownloadLoading = value)
