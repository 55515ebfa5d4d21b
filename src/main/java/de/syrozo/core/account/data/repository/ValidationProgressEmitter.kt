/*
 * Emits one UserInformationProgress to the receiver collector, built by folding the requested
 * validations over an all-null start, so flags for validation types missing from the list stay
 * null.
 */
package de.syrozo.core.account.data.repository

import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.utils.hasValidAge
import de.syrozo.core.validation.domain.utils.hasValidPersonalData
import de.syrozo.core.validation.domain.utils.hasValidPhone
import de.syrozo.core.validation.domain.utils.hasValidPostal
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend function to emit validation progress
 */
private suspend fun FlowCollector<UserValidationRepositoryImpl.UserInformationProgress>.emitValidationProgress(
    userValidationTypes: List<UserValidation>,
    information: UserInformation
) {
    // Later entries of the same type overwrite earlier ones, so two Age entries keep only the
    // hasValidAge result for the last one's age. Unmatched types leave progress unchanged, and an
    // empty list emits the all-null progress.
    emit(userValidationTypes.fold(UserValidationRepositoryImpl.UserInformationProgress(null, null, null, null, null, null)) { progress, validation ->
        when (validation) {
            is UserValidation.Personal -> progress.copy(validPersonalData = information.hasValidPersonalData())
            is UserValidation.Age -> progress.copy(validAge = information.hasValidAge(validation.age))
            is UserValidation.Address -> progress.copy(validPostal = information.hasValidPostal())
            is UserValidation.Phone -> progress.copy(validPhone = information.hasValidPhone())
            else -> progress
        }
    })
}
