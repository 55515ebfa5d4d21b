/*
 * Prompts for profile completion. When a false flag arrives and the abo type given at construction
 * is DbRegioAbo, it emits the complete-profile text to the shared flow that opens the personal
 * data bottom sheet.
 */
package de.lorrerel.abo.feature.abo.ui.registration.viewmodel

import de.lorrerel.abo.AboApi
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.abo.domain.model.AboType

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileCompletionCollector(
    private val selectedAboType: AboType?,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value.not() && selectedAboType == AboType.DbRegioAbo) {
            AboApi.openPersonalDataBottomSheetSharedFlow.emit(R.string.abo_db_complete_profile)
        }
    }
}
