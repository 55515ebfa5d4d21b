package de.torvero.common.repository

/**
 * Because the class is sealed, a when over it is exhaustive without an else branch.
 */
sealed class LoginState {
    data object REGISTERED: LoginState()
    data object ANONYMOUS: LoginState()
    data object USER_DISABLED: LoginState()

    /** Only a registered user counts as logged in. */
    val isLoggedIn: Boolean
        get() = this == REGISTERED
}
