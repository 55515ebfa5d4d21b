/*
 * Keeps the app's authentication session: the current token lives in TokenRepository, and a login
 * state is derived from it. Every token change, from login, refresh, logout or anonymous sign-in,
 * is emitted into one channel whose single collector stores it and sets the state. At construction
 * the stored token is restored, or an anonymous one is fetched. Separate streams tell subscribers
 * about login and logout events and about forced logouts after a failed refresh, and saved
 * credentials go straight to CredentialPreference.
 */
package de.torvero.common.repository

import de.torvero.common.auth.domain.entity.AuthToken
import de.torvero.common.auth.domain.entity.isAnonymous
import de.torvero.common.auth.provider.AuthRemoteProvider
import de.torvero.common.data.State
import de.torvero.common.error.entity.ApiException
import de.torvero.common.prefs.CredentialPreference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class AuthRepositoryImpl @Inject constructor(
    private val remoteProvider: AuthRemoteProvider,
    private val tokenRepository: TokenRepository,
    private val encryptedPrefsHelper: CredentialPreference
) : AuthRepository {

    /**
     * Has no replay or buffer, so a token emitted before the collector below subscribes would be
     * lost.
     */
    private val tokenChannel = MutableSharedFlow<AuthToken?>()
    private val loggedOut = MutableSharedFlow<Unit>()
    private val loginState = MutableStateFlow<LoginState>(LoginState.ANONYMOUS)
    private val clearCache = MutableSharedFlow<Unit>()

    init {
        // Every token passing through the channel is persisted and updates the login state, in the emitter's
        // thread before its emit returns (so a login is done when it says so), and the token is there for whoever
        // the new state sets off
        CoroutineScope(Dispatchers.Unconfined).launch {
            tokenChannel.collect { token ->
                tokenRepository.setToken(token)

                // A null token and an anonymous token both count as ANONYMOUS.
                loginState.value = if (token == null || token.isAnonymous()) {
                    LoginState.ANONYMOUS
                } else {
                    LoginState.REGISTERED
                }
            }
        }

        // Restore the stored token or fall back to an anonymous session
        CoroutineScope(Dispatchers.Default).launch {
            val storedToken = tokenRepository.getToken()
            if (storedToken == null) {
                // Runs inside the Default coroutine, so the retries and the wait for a token
                // happen off the constructing thread.
                loginAsAnonymousUser()
            } else {
                tokenChannel.emit(storedToken)
            }
        }
    }

    override fun loginState(): Flow<LoginState> {
        return loginState
    }

    override fun isLoggedIn(): Boolean {
        return loginState.value == LoginState.REGISTERED
    }

    override fun currentToken(): AuthToken? =
        tokenRepository.getToken()

    override fun login(
        email: String,
        password: String
    ): Flow<Result<Unit>> {
        // The flow is cold, so nothing is sent until it is collected, and each collection makes a
        // new login request.
        return flow { emit(remoteProvider.login(email, password)) }
            .onEach {
                // The token is stored and the state updated before the cache-clear event goes out,
                // so listeners already see the new session.
                tokenChannel.emit(it)
                clearCache.emit(Unit)
            }.map {
                return@map Result.success(Unit)
            }.catch {
                emit(Result.failure(it))
            }
    }

    override suspend fun refreshToken(): AuthToken {
        // With no stored token, a fresh anonymous token is fetched and returned directly.
        val currentToken = tokenRepository.getToken() ?: return getAnonymousToken()
        try {
            // A null refresh result keeps the current token.
            val newToken = remoteProvider.refreshToken(currentToken) ?: return currentToken
            tokenChannel.emit(newToken)
            return newToken
        } catch (t: Throwable) {
            Timber.e(t)
            // Only these two errors replace the session with an anonymous one; any other error
            // leaves the current token in place.
            if (t is ApiException.RefreshTokenExpired || t is ApiException.UserDisabled) {
                val anonToken = if (t is ApiException.UserDisabled) {
                    loginState.value = LoginState.USER_DISABLED
                    getAnonymousToken()
                } else {
                    getAnonymousToken()
                }
                tokenChannel.emit(anonToken)
                // A forced logout is signalled only when a registered session was lost. Only
                // subscribers already collecting it see the event.
                if (!currentToken.isAnonymous()) {
                    loggedOut.emit(Unit)
                }
                return anonToken
            }
            return currentToken
        }
    }

    override suspend fun logout(): Flow<State<Unit>> {
        return remoteProvider.loginAsAnonymousUser()
            .onEach {
                clearCache.emit(Unit)
                tokenChannel.emit(it)
            }.map {
                return@map State.idle(Unit)
            }.catch {
                emit(State.error<Unit>(it))
            }.onStart {
                emit(State.loading<Unit>())
            }
    }

    override fun userId(): String? {
        val currentToken = currentToken()
        // Null when there is no token or no subject.
        return currentToken?.accessToken?.subject
    }

    override fun automaticallyLoggedOut(): Flow<Unit> {
        return loggedOut.asSharedFlow()
    }

    private fun getAnonymousUserTokenWithRetry(): Flow<AuthToken> {
        return remoteProvider.loginAsAnonymousUser()
            .catch {
                Timber.e(it)
                // The error is logged and rethrown so that retry below still sees it.
                throw it
            }
            .retry {
                delay(500)
                return@retry true
            }
    }

    override fun getAnonymousToken(): AuthToken {
        // Blocks the calling thread until the first anonymous token arrives, which can take any
        // number of retries.
        return runBlocking {
            getAnonymousUserTokenWithRetry().first()
        }
    }

    override suspend fun loginAsAnonymousUser() {
        // Every token the provider emits clears caches and then becomes the session token.
        getAnonymousUserTokenWithRetry()
            .collect {
                clearCache.emit(Unit)
                tokenChannel.emit(it)
            }
    }

    override fun onLoginOrLogoutEvent(): Flow<Unit> {
        return clearCache.asSharedFlow()
    }

    override fun getUserCredentials(email: String): String? {
        return encryptedPrefsHelper.getCredentials(email)
    }

    override fun setUserCredentials(email: String, password: String) {
        encryptedPrefsHelper.setCredentials(email, password)
    }
}
