/*
 * Suspending contract, called like a function, that saves a LegalGuardian.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.LegalGuardian

interface SaveLegalGuardian {
    suspend operator fun invoke(legalGuardian: LegalGuardian)
}
