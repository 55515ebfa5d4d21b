/*
 * Declares remote authentication: a flow for anonymous login, credential login, and token refresh,
 * where login and refresh may return null.
 */
package de.torvero.common.auth.provider

import de.torvero.common.auth.domain.entity.AuthToken

import kotlinx.coroutines.flow.Flow

interface AuthRemoteProvider {

    fun loginAsAnonymousUser(): Flow<AuthToken>

    suspend fun login(username: String, password: String): AuthToken?

    suspend fun refreshToken(token: AuthToken?): AuthToken?
}
