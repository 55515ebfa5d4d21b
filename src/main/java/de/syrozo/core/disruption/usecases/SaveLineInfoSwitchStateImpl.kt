/*
 * Stores the line-info switch state by passing the checked flag to the injected local line-info
 * repository and suspending until that call returns.
 */
package de.syrozo.core.disruption.usecases

import de.syrozo.core.disruption.domain.repository.LocalLineInfoRepository
import javax.inject.Inject

class SaveLineInfoSwitchStateImpl @Inject constructor(
    private val localLineInfoRepository: LocalLineInfoRepository
) : SaveLineInfoSwitchState {
    override suspend operator fun invoke(isChecked: Boolean) {
        localLineInfoRepository.saveSwitchState(isChecked)
    }
}
