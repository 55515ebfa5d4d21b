/*
 * Turns the Abo module's requests to open the personal data sheet into delayed "update your
 * profile" prompts. Each request triggers validation of the user's vagAccount data. A prompt
 * carrying the request's message resource is emitted only when validation succeeds with
 * MissingData. It also exposes the tutorial first-step flag for the tooltip.
 */
package de.torvero.vag.delegate

import de.torvero.multi_modal.delegate.MultiModalDomainDelegate
import de.lorrerel.abo.AboApi
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.Validate
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MultiModalDomainDelegateImpl @Inject constructor(
    private val validate: Validate,
    private val tutorialSettingRepository: TutorialSettingRepository
) : MultiModalDomainDelegate {

    /**
     * There is no replay, so a prompt emitted while nobody collects is lost.
     */
    private val showUpdateProfileMessageMutableSharedFlow = MutableSharedFlow<Int>()

    override fun showUpdateProfileMessageSharedFlow(): SharedFlow<Int> =
        showUpdateProfileMessageMutableSharedFlow.asSharedFlow()

    override suspend fun observeAboModulePersonalDataBottomSheetSharedFlow() {
        // Each emitted Int is passed through unchanged as the message resource to show.
        AboApi.openPersonalDataBottomSheetSharedFlow.collect { res ->
            validateUserPersonalData(UserValidation.vagAccount, res)
        }
    }

    private suspend fun validateUserPersonalData(userValidation: List<UserValidation>, updateMessageRes: Int) {
        // Failed results and any effect other than MissingData are ignored.
        validate(userValidation).collect {
            val success = it.isSuccess
            val state = it.getOrNull()
            if (success && state is UserValidationEffect.MissingData) {
                // The 1200 ms wait runs inside collect, so later validation results queue behind
                // it.
                delay(1200)
                showUpdateProfileMessageMutableSharedFlow.emit(updateMessageRes)
            }
        }
    }

    override fun showTooltip(): Boolean = tutorialSettingRepository.isFirstStepChecked()

    /**
     * This writes false to the same setting that showTooltip reads.
     */
    override fun tooltipHasShown() {
        tutorialSettingRepository.setFirstStepChecked(false)
    }
}
