package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.torvero.common.data.util.getGermanTicketValidityDateFormatted

import java.time.LocalDateTime

/** Returns a copy with the formatted validity [time] applied, or an empty string if there is no formatted date. */
internal fun OverviewUiState.withValidityDate(time: LocalDateTime?) =
    copy(validFrom = time?.getGermanTicketValidityDateFormatted() ?: "")
