package de.syrozo.core.validation.domain.entity

import de.torvero.common.data.State

/**
 * StateEffect carries any State, unlike the other effects, which are fixed outcomes.
 */
sealed class UserValidationEffect {
    data object MissingPayment : UserValidationEffect()
    data class MissingData(val userValidationTypes: List<UserValidation>) : UserValidationEffect()
    data object UnderAge : UserValidationEffect()

    data object Login : UserValidationEffect()
    /**
     * The star projection lets this carry a State of any type argument.
     */
    data class StateEffect(val state: State<*>) : UserValidationEffect()
    data object Done : UserValidationEffect()
}
