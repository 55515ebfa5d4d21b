package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.torvero.common.data.entity.LegalGuardian

/** Returns a copy with the name of the given [LegalGuardian] applied, leaving all other fields untouched. */
internal fun OverviewUiState.withLegalGuardianName(legalGuardian: LegalGuardian?) =
    copy(legalGuardianName = legalGuardian?.name)
