/*
 * Forwards the checked flag to LocalPdkRepository.saveSwitchState from a suspend call;
 * GetPdkSwitchStateImpl exposes the state from that repository.
 */
package de.syrozo.core.pdk.usecase

import de.syrozo.core.pdk.repository.LocalPdkRepository
import javax.inject.Inject

class SavePdkSwitchStateImpl @Inject constructor(private val localPdkRepository: LocalPdkRepository): SavePdkSwitchState {
    override suspend operator fun invoke(isChecked: Boolean) {
        localPdkRepository.saveSwitchState(isChecked)
    }
}
