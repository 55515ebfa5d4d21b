/*
 * Declares a suspend check that emits under-age results for the requested validations.
 */
package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.validation.domain.entity.UserValidation
import kotlinx.coroutines.flow.Flow

interface IsUnderAgeValidation {

    suspend operator fun invoke(userValidationTypes: List<UserValidation>): Flow<Result<Boolean>>

}
