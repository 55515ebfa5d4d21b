/*
 * Models each outcome that a user validation run can report, from missing prerequisites through
 * progress updates to completion. The sealed hierarchy lets callers handle every case in an
 * exhaustive when.
 */
package de.syrozo.core.validation.domain.entity

import de.torvero.common.data.State
import de.syrozo.core.account.data.repository.UserRepository

sealed class UserValidationEffect {
    data object MissingPayment : UserValidationEffect()
    data class MissingData(val userValidationTypes: List<UserValidation>) : UserValidationEffect()
    data object UnderAge : UserValidationEffect()

    data object Login : UserValidationEffect()
    data class StateEffect(val state: State<*>) : UserValidationEffect()
    data object Done : UserValidationEffect()

    data class NotLoggedIn(val registrationModelRequired: Boolean) : UserValidationEffect()
    /**
     * The code places no range on progress; nothing here limits it to 0 to 1.
     */
    data class UserValidationProgress(val progress: Float) : UserValidationEffect()
    data class UserInformationInvalid(
        val registrationModelRequired: Boolean,
        val userValidationTypes: List<UserValidation>,
        val userRepository: UserRepository
    ) : UserValidationEffect()
}
