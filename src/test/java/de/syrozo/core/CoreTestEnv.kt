/*
 * Sets up a signed-in app session for Robolectric tests against a StubServer. The init block
 * installs FakeAndroidKeyStore before the auth repository and the clients are built, because
 * Kotlin runs initializers in declaration order. The auth repository has its own HTTP client. The
 * account, SSO and ticketing clients add a TokenInterceptor that draws on that repository, so each
 * one sends the session's token. Sign-in must follow a fixed order: wait for the anonymous session
 * the repository starts, log in, then wait for REGISTERED. registerAnnasCard writes a payment
 * method into the ticketing routes for tests that pay by card.
 */
package de.syrozo.core

import android.content.Context
import com.google.gson.JsonObject
import de.syrozo.core.account.data.repository.UserRepositoryImpl
import de.syrozo.core.account.data.webservice.RegisterApi
import de.syrozo.core.account.data.webservice.UserApi
import de.syrozo.core.account.di.AccountErrorInterceptor
import de.syrozo.core.prefs.PreferenceHelper
import de.syrozo.core.ticketing.error.TicketingErrorInterceptor
import de.torvero.common.auth.FakeAndroidKeyStore
import de.torvero.common.auth.domain.webservice.AuthApi
import de.torvero.common.auth.error.AuthErrorInterceptor
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.auth.provider.AuthRemoteProviderImpl
import de.torvero.common.prefs.CredentialPreference
import de.torvero.common.repository.AuthRepositoryImpl
import de.torvero.common.repository.LoginState
import de.torvero.common.repository.TokenRepositoryImpl
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.util.apiJson
import de.torvero.common.webservice.util.ssoJson
import de.torvero.common.webservice.util.ticketingWebServiceJson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import stubs.TicketingRoutes

/**
 * The session and the HTTP clients as the app's modules build them (AuthWebServiceModule, AccountModule,
 * TicketingModule), pointed at the stand-in server.
 */
class CoreTestEnv(val server: StubServer) {
    val context: Context = RuntimeEnvironment.getApplication()

    init {
        // Runs after context but before auth and the clients are created, so the token and
        // credential stores already find the fake key store.
        FakeAndroidKeyStore.install()
    }

    /**
     * OkHttp runs the interceptors in the order given, so each client below sets its own order.
     * The SSO client, for example, places TokenInterceptor before ResponseCodeInterceptor, while
     * the account and ticketing clients place it last.
     */
    private fun client(baseUrl: String, json: kotlinx.serialization.json.Json, vararg interceptors: Interceptor) =
        HttpClient(OkHttp) {
            // Request paths are resolved against baseUrl, which is why each base URL ends with a
            // slash.
            defaultRequest { url(baseUrl) }
            engine { interceptors.forEach { addInterceptor(it) } }
            install(ContentNegotiation) { json(json) }
        }

    /**
     * The auth client has no TokenInterceptor, because obtaining the token is this repository's
     * own job.
     */
    val auth = AuthRepositoryImpl(
        AuthRemoteProviderImpl(
            AuthApi(client(server.url + "auth/realms/vag/", apiJson, NetworkErrorInterceptor(context), AuthErrorInterceptor(), ResponseCodeInterceptor()))
        ),
        TokenRepositoryImpl(context),
        CredentialPreference(context, "user_credential"),
    )

    val accountClient = client(
        server.url, apiJson,
        NetworkErrorInterceptor(context), AccountErrorInterceptor(), ResponseCodeInterceptor(), TokenInterceptor(auth),
    )

    val ssoClient = client(
        server.url + "auth/", ssoJson,
        NetworkErrorInterceptor(context), AuthErrorInterceptor(), TokenInterceptor(auth), ResponseCodeInterceptor(),
    )

    val ticketingClient = client(
        server.url + "api/v1/", ticketingWebServiceJson,
        NetworkErrorInterceptor(context), TicketingErrorInterceptor(), ResponseCodeInterceptor(), TokenInterceptor(auth),
    )

    /**
     * Built lazily, so tests that never use it do not create it.
     */
    val userRepository by lazy {
        UserRepositoryImpl(UserApi(accountClient, ssoClient), RegisterApi(ssoClient), auth, PreferenceHelper(context, "user_data"))
    }

    /**
     * Suspends until loginState emits the given state, failing after 10 s.
     */
    suspend fun awaitState(state: LoginState) = withTimeout(10_000) { auth.loginState().first { it == state } }

    /** The anonymous session the repository starts by itself; signing in before it is there would be overwritten. */
    suspend fun awaitAnonymousSession() = withTimeout(10_000) {
        // Polls every 20 ms until a token exists, then waits for the ANONYMOUS state as well.
        while (auth.currentToken() == null) kotlinx.coroutines.delay(20)
        awaitState(LoginState.ANONYMOUS)
    }

    suspend fun signIn(email: String, password: String) {
        awaitAnonymousSession()
        // Only the first result of the login flow counts, and getOrThrow rethrows a failed login.
        auth.login(email, password).first().getOrThrow()
        awaitState(LoginState.REGISTERED)
    }

    /**
     * These credentials must match an account in the server's SSO routes.
     */
    suspend fun signInAnna() = signIn("anna@example.org", "Geheim123!")

    suspend fun signInBen() = signIn("ben@example.org", "Passwort42")
}

/**
 * Anna's credit card, as the payment provider registers it once she has added it on its page: the payment stand-in
 * registers none, so a test that pays with a card registers it itself.
 */
fun registerAnnasCard() = synchronized(TicketingRoutes) {
    // The map key is Anna's user id, the same id the account tests use for her profile. Any
    // earlier list is replaced by a single registered card marked as favourite, and the lock on
    // TicketingRoutes is held while this happens.
    TicketingRoutes.paymentMethods["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"] = mutableListOf(JsonObject().apply {
        addProperty("id", "pm-anna-cc"); addProperty("type", "registered"); addProperty("registeredType", "CC")
        addProperty("labelCut", "CC /****1234"); addProperty("favorite", true)
    })
}
