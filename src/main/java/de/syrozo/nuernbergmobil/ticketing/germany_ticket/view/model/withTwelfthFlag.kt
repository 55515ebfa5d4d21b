/*
 * Returns a copy whose nullable isLoggedIn is replaced by value.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

internal fun OverviewUiState.withTwelfthFlag(value: Boolean?) = copy(isLoggedIn = value)
