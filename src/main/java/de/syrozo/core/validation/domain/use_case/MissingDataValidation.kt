/*
 * Declares a suspend use case that turns the requested validation types into a flow of results
 * carrying a UserValidationEffect.
 */
package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.Flow

interface MissingDataValidation {

    suspend operator fun invoke(userValidationTypes: List<UserValidation>): Flow<Result<UserValidationEffect>>

}
