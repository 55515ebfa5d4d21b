/*
 * Passes LocalPdkRepository's switch state flow through unchanged; SavePdkSwitchStateImpl writes
 * the state through the same repository.
 */
package de.syrozo.core.pdk.usecase

import de.syrozo.core.pdk.repository.LocalPdkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPdkSwitchStateImpl @Inject constructor(private val localPdkRepository: LocalPdkRepository): GetPdkSwitchState  {
    override operator fun invoke(): Flow<Boolean> {
        return localPdkRepository.getSwitchState()
    }
}
