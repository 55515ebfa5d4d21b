/*
 * Returns the repository flag as it stands, reading it again on every call so the result reflects
 * the latest stored value.
 */
package de.syrozo.core.voi.domain.use_case

import de.syrozo.core.voi.data.VoiRepository

import javax.inject.Inject

class GetShouldSkipVoiRentalFinishedDialogImp @Inject constructor(
    private val voiRepository: VoiRepository,
) : GetShouldSkipVoiRentalFinishedDialog {
    override fun invoke(): Boolean = voiRepository.skipVoiRentalFinished
}
