package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.AvailableDate
import java.time.LocalDateTime

/**
 * UI State of the ticket configuration.
 *
 * @property isLoading Flag to show loading.
 * @property validityDate Earliest possible [LocalDateTime] as successor ticket.
 * @property availableDate Latest possible order [LocalDateTime] as successor ticket
 * and earliest possible order [LocalDateTime] for immediate ticket.
 * @property owner User names according to personal data.
 * @property address User address.
 * @property isValidAge Flag if user has a valid age.
 * @property hasLegalGuardian Flag if user has a filled legal guardian.
 * @property isUnderAge Flag if user is under age.
 * @property isLoggedIn Flag if user is logged in.
 */
data class TicketConfigUiState(
    val isLoading: Boolean,
    val validityDate: LocalDateTime?,
    val availableDate: AvailableDate?,
    val owner: String?,
    val address: String?,
    val isValidAge: Boolean,
    val hasLegalGuardian: Boolean,
    val isUnderAge: Boolean?,
    val isLoggedIn: Boolean?
)
