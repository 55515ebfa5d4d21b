package de.syrozo.core.account.data.repository

import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.Flow

/**
 * The default registrationModelRequired = true binds every implementation, since Kotlin overrides
 * cannot redeclare defaults. Callers that omit it always get true.
 */
interface UserValidationRepository {

    /**
     * Stateless validation flow.
     * List of [UserValidation] specifies which scope will be validated.
     * Returns a flow<[UserValidationEffect]> will forward the validation effects depending on the settings of the list.
     * */
    fun validate(
        userValidationTypes: List<UserValidation>,
        registrationModelRequired: Boolean = true
    ): Flow<UserValidationEffect>
}
