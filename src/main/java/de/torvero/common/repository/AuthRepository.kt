package de.torvero.common.repository

import de.torvero.common.auth.domain.entity.AuthToken
import de.torvero.common.data.State

import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    fun login(email: String, password: String): Flow<Result<Unit>>
    suspend fun loginAsAnonymousUser()
    suspend fun refreshToken(): AuthToken
    /**
     * Unlike refreshToken, this returns the held token without suspending, and may be null.
     */
    fun currentToken(): AuthToken?

    /**
     * Emit every time a user logs in or out
     */
    fun onLoginOrLogoutEvent(): Flow<Unit>
    fun automaticallyLoggedOut(): Flow<Unit>

    fun loginState(): Flow<LoginState>

    /**
     * Returns null without a token. An anonymous session gives its own subject, which the
     * messenger takes as its user.
     */
    fun userId(): String?
    fun isLoggedIn(): Boolean

    suspend fun logout(): Flow<State<Unit>?>

    /**
     * Stores credentials in a [EncryptedSharedPreferences]
     */
    fun setUserCredentials(email: String, password: String)
    /**
     * Returns null when no password is stored for this email.
     */
    fun getUserCredentials(email: String): String?
    fun getAnonymousToken(): AuthToken
}
