/*
 * Reads the stored line-info switch state by handing the call to the local line-info repository,
 * which Dagger injects through the constructor; its flow is returned unchanged.
 */
package de.syrozo.core.disruption.usecases

import de.syrozo.core.disruption.domain.repository.LocalLineInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLineInfoSwitchStateImpl @Inject constructor(
    private val localLineInfoRepository: LocalLineInfoRepository
) : GetLineInfoSwitchState {
    override suspend operator fun invoke(): Flow<Boolean> {
        return localLineInfoRepository.getSwitchState()
    }
}
