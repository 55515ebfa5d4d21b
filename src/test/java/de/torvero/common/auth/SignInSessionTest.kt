/*
 * Runs AuthRepositoryImpl against a StubServer through the same Ktor and OkHttp interceptors the
 * app uses. It covers the anonymous session on startup, a wrong and then a correct password login,
 * and the session being read back from the encrypted prefs by a new TokenRepositoryImpl. It also
 * shows TokenInterceptor's handling of 401: one refresh, then logout if the retry fails too. JUnit
 * makes a new instance per test, so each test gets its own server, stopped afterwards.
 */
package de.torvero.common.auth

import android.content.Context
import de.torvero.common.auth.domain.entity.isAnonymous
import de.torvero.common.auth.domain.webservice.AuthApi
import de.torvero.common.auth.error.AuthErrorInterceptor
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.auth.provider.AuthRemoteProviderImpl
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.prefs.CredentialPreference
import de.torvero.common.repository.AuthRepositoryImpl
import de.torvero.common.repository.LoginState
import de.torvero.common.repository.TokenRepositoryImpl
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.util.apiJson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.CommonRoutes
import stubs.StubServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SignInSessionTest {

    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Properties and init blocks run in declaration order, so the keystore is installed before the
     * repository below builds its encrypted prefs.
     */
    init {
        FakeAndroidKeyStore.install()
    }

    // The auth client as AuthWebServiceModule builds it, pointed at the stand-in's realm.
    private val authClient = HttpClient(OkHttp) {
        defaultRequest { url(server.url + "auth/realms/vag/") }
        install(ContentNegotiation) { json(apiJson) }
        // OkHttp runs these interceptors in the order they are added.
        engine {
            addInterceptor(NetworkErrorInterceptor(context))
            addInterceptor(AuthErrorInterceptor())
            addInterceptor(ResponseCodeInterceptor())
        }
    }

    private val repository = AuthRepositoryImpl(
        AuthRemoteProviderImpl(AuthApi(authClient)),
        TokenRepositoryImpl(context),
        CredentialPreference(context, "user_credential"),
    )

    /**
     * A separate client carrying TokenInterceptor, so the userinfo calls go through the
     * repository's token handling.
     */
    private val userinfo = OkHttpClient.Builder().addInterceptor(TokenInterceptor(repository)).build()

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the status code and the body text (empty when there is no body); use closes the
     * response.
     */
    private fun userinfo() = userinfo.newCall(
        Request.Builder().url(server.url + "auth/realms/vag/protocol/openid-connect/userinfo").build()
    ).execute().use { it.code to it.body?.string().orEmpty() }

    /**
     * first suspends until the wanted state is emitted; after 10 s withTimeout throws
     * TimeoutCancellationException.
     */
    private suspend fun awaitState(state: LoginState) = withTimeout(10_000) {
        repository.loginState().first { it == state }
    }

    /** The repository signs in anonymously on its own when no session is stored. */
    private suspend fun awaitAnonymousSession() = withTimeout(10_000) {
        // Polls every 50 ms until the repository holds a token.
        while (repository.currentToken() == null) delay(50)
    }

    @Test
    fun anonymousSessionThenPasswordLoginIsKeptInEncryptedPrefs() = runBlocking {
        awaitAnonymousSession()
        assertTrue(repository.currentToken()!!.isAnonymous())
        // The messenger takes the user id as a UUID, signed out too (the owner of a new service chat).
        UUID.fromString(repository.userId())

        // Each login emits a Result; here only its exception is kept.
        val wrong = repository.login("anna@example.org", "falsch").first().exceptionOrNull()
        assertTrue(wrong?.realException() is ApiException.InvalidUserCredentials)

        assertTrue(repository.login("anna@example.org", "Geheim123!").first().isSuccess)
        awaitState(LoginState.REGISTERED)
        // After the password login, the user id becomes the account's subject.
        assertEquals("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a", repository.userId())
        // A new repository reads the same session back from the encrypted prefs "oauth".
        withTimeout(10_000) {
            // A new TokenRepositoryImpl on each pass, so the token is read from storage and not
            // from this repository's instance.
            while (TokenRepositoryImpl(context).getToken()?.accessToken?.subject != "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a") delay(50)
        }
    }

    @Test
    fun tokenInterceptorRefreshesOnceAndLogsOutOnASecond401() = runBlocking {
        awaitAnonymousSession()
        repository.login("anna@example.org", "Geheim123!").first().getOrThrow()
        awaitState(LoginState.REGISTERED)
        // Both the status and the exact body are compared, proving the call carried the signed-in
        // user's token.
        assertEquals(200 to "{\"sub\":\"6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a\"}", userinfo())

        // The access token is no longer accepted: one refresh, and the retry succeeds.
        CommonRoutes.endSession("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a", refreshToo = false)
        assertEquals(200, userinfo().first)
        // The refresh keeps the same user signed in.
        assertEquals("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a", repository.userId())

        // Neither token works any more: the retry fails too, and the session is logged out.
        CommonRoutes.endSession("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a", refreshToo = true)
        // Both the refresh and the retry fail, so the 401 reaches the caller.
        assertEquals(401, userinfo().first)
        awaitState(LoginState.ANONYMOUS)
        // Once logged out, the repository reports it as not logged in.
        assertFalse(repository.isLoggedIn())
    }
}
