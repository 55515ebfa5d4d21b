/*
 * Closed set of registration outcomes: a wrapped Unit state, completion, or invalid input with one
 * validity flag per field.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State

sealed class RegistrationEffect {
    data class StateEffect(val state: State<Unit>) : RegistrationEffect()

    data object Done : RegistrationEffect()

    data class InvalidInput(val validEmail: Boolean, val validPassword: Boolean, val validTerms: Boolean) :
        RegistrationEffect()
}
