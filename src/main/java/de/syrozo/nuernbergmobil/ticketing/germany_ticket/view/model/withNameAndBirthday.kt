package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.germany_ticket.domain.model.GermanyTicketUserInformation

/** Returns a copy with the formatted name and birthday applied, or an empty string if there is none. */
internal fun OverviewUiState.withNameAndBirthday(userInformation: GermanyTicketUserInformation?) =
    copy(ownerName = userInformation?.getNameAndBirthday() ?: "")
