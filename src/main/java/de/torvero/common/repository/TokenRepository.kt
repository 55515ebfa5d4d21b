package de.torvero.common.repository

import de.torvero.common.auth.domain.entity.AuthToken

interface TokenRepository {
    /**
     * Passing null is allowed and clears any stored token.
     */
    suspend fun setToken(auth: AuthToken?)

    /**
     * Returns null if a user is not logged in
     */
    fun getToken(): AuthToken?
}
