package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * @param isUnderAge null if unknown
 */
data class InfoUiState(
    val isLoading: Boolean,
    val isUnderAge: Boolean?,
    val isLoggedIn: Boolean,
    val isDataMissing: Boolean,
    val isBlacklisted: Boolean,
    var priceInCents: Int?,
    val verificationError: Throwable?
)
