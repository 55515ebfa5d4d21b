/*
 * Contract for a suspending use case that returns a flow of switch states.
 */
package de.syrozo.core.disruption.usecases

import kotlinx.coroutines.flow.Flow

interface GetLineInfoSwitchState {
    suspend operator fun invoke(): Flow<Boolean>
}
