/*
 * Declares a use case that streams an optional LegalGuardian.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.data.entity.LegalGuardian
import kotlinx.coroutines.flow.Flow

interface GetLegalGuardian {
    operator fun invoke(): Flow<LegalGuardian?>
}
