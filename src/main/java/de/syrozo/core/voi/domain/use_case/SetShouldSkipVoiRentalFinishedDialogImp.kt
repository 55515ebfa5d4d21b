/*
 * Writes the given value straight into the repository flag, so later reads through the matching
 * getter use case return it.
 */
package de.syrozo.core.voi.domain.use_case

import de.syrozo.core.voi.data.VoiRepository

import javax.inject.Inject

class SetShouldSkipVoiRentalFinishedDialogImp @Inject constructor(
    private val voiRepository: VoiRepository,
) : SetShouldSkipVoiRentalFinishedDialog {
    override fun invoke(skip: Boolean) {
        voiRepository.skipVoiRentalFinished = skip
    }
}
