/*
 * Contract that exposes the stored Pdk switch state as a Boolean Flow.
 */
package de.syrozo.core.pdk.usecase

import kotlinx.coroutines.flow.Flow

interface GetPdkSwitchState {
    operator fun invoke(): Flow<Boolean>
}
