/*
 * Returns a copy whose nullable isUnderAge is replaced by value.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal fun OverviewUiState.withEleventhFlag(value: Boolean?) = copy(isUnderAge = value)
