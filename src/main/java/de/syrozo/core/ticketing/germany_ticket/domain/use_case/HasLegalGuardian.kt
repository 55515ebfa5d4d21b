/*
 * Callable use case that streams whether the user has a legal guardian.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import kotlinx.coroutines.flow.Flow

interface HasLegalGuardian {
    operator fun invoke(): Flow<Boolean>
}
