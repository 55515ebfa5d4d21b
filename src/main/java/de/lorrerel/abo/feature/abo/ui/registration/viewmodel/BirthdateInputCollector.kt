/*
 * Listens for birthdate strings and, only while the selected abo type is DbRegioAbo, saves each
 * non-null value as the DbAbo birthdate field and rebuilds the form. Null values and any other abo
 * type are ignored.
 */
package de.lorrerel.abo.feature.abo.ui.registration.viewmodel

import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.AboInputField

import kotlinx.coroutines.flow.FlowCollector

internal class BirthdateInputCollector(
    private val viewModel: AboRegistrationViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            if (viewModel.selectedAboType == AboType.DbRegioAbo) {
                // Update item data
                viewModel.userDataUpdated = true
                viewModel.aboFormDataMap[AboInputField.BirthdateDbAbo] = value
                // Rebuild the form with the new birthdate
                viewModel.initializeForm(null, false)
            }
        }
    }
}
