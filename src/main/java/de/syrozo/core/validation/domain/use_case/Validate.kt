/*
 * Declares a callable validation use case that takes the checks to run and three modal switches,
 * and returns a flow of validation effect results.
 */
package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.Flow

interface Validate {
    operator fun invoke(
        validationType: List<UserValidation>,
        showRegistrationModal: Boolean = true,
        showMissingDataModal: Boolean = true,
        showMissingPaymentModal: Boolean = true,
    ): Flow<Result<UserValidationEffect>>
}
