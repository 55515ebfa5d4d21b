package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Creates a flow that tells whether all required sections are complete.
 * Sections that are not required are treated as complete; the phone section is always checked.
 */
internal fun requiredFieldsFlow(
    viewModel: PersonalDataViewModel,
    requiredFields: PersonalDataViewModel.RequiredFields,
) = combine(
    buildList {
        // A constant true flow keeps the list length fixed, so combine emits once every required
        // section has a first value.
        if (requiredFields.personalData) add(viewModel.personalDataComplete)
        else add(flow { emit(true) })
        if (requiredFields.address) add(viewModel.addressComplete)
        else add(flow { emit(true) })
        add(viewModel.phoneComplete)
    }
) { validationResults ->
    validationResults.all { it }
}
