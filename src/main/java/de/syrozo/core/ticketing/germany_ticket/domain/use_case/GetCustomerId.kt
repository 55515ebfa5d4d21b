package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import kotlinx.coroutines.flow.Flow

interface GetCustomerId {

    /**
     * Emits customer ids as the user information changes; signed out, it ends without one.
     */
    operator fun invoke(): Flow<Long>
}
