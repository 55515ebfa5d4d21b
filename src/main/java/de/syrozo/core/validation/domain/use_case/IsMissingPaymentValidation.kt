/*
 * Declares a suspending use case that takes validation types and returns a Flow of Result-wrapped
 * Booleans.
 */
package de.syrozo.core.validation.domain.use_case

import de.syrozo.core.validation.domain.entity.UserValidation
import kotlinx.coroutines.flow.Flow

interface IsMissingPaymentValidation {
  suspend operator fun invoke(userValidationTypes: List<UserValidation>): Flow<Result<Boolean>>
}
