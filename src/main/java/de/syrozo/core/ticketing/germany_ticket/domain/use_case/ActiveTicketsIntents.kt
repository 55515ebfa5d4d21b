/*
 * Contract for a use case that emits lists of Android Intents as a Flow.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import android.content.Intent

import kotlinx.coroutines.flow.Flow

interface ActiveTicketsIntents {
    operator fun invoke(): Flow<List<Intent>>
}
