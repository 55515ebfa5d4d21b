/*
 * Tests push handling. PushRepositoryImpl sends the messaging token for the current user to the
 * stub through PushApi. PushDataRepositoryImpl turns incoming intents into a (type, extras) state.
 * The stub records tokens in PushRoutes.tokens by user id, so the tests poll that map until the
 * expected entry appears. init(scope) starts the repository's reaction to login changes, which
 * lasts until the scope is cancelled.
 */
package de.syrozo.core.push

import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.push.domain.repository.PushDataRepository
import de.syrozo.core.push.domain.repository.PushDataRepositoryImpl
import de.syrozo.core.push.domain.repository.PushRepositoryImpl
import de.syrozo.core.push.domain.webservice.PushApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.PushRoutes
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val server = StubServer.start()
    private val env = CoreTestEnv(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun tokenIsRegisteredForTheSignedInUser() = runBlocking {
        env.signInAnna()
        val push = PushRepositoryImpl(env.auth, PushApi(env.ticketingClient))
        push.putToken("fcm-token-1")
        // Polls every 50 ms, for up to 10 s, until the stub holds the token under the signed-in
        // user's id.
        withTimeout(10_000) { while (PushRoutes.tokens["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"] != "fcm-token-1") delay(50) }

        // A token the server refuses is reported as not sent.
        assertFalse(push.sendToken(" ").first())
        // sendToken emits whether the server took the token; after success the stub holds the new
        // value.
        assertTrue(push.sendToken("fcm-token-2").first())
        assertEquals("fcm-token-2", PushRoutes.tokens["6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"])
    }

    @Test
    fun theTokenIsSentOnEachLoginStateChange() = runBlocking {
        env.awaitAnonymousSession()
        // The scope is cancelled at the end, so the login listener started by init does not
        // outlive the test.
        val scope = CoroutineScope(SupervisorJob())
        PushRepositoryImpl(env.auth, PushApi(env.ticketingClient)).init(scope)
        // The token's listener runs on the main looper, which this test's thread has to turn.
        suspend fun sentFor(subject: String?) = withTimeout(10_000) {
            // Idling the main looper on each round runs any callbacks posted to it; without this
            // the token would not be sent and the wait would time out.
            while (PushRoutes.tokens[subject] == null) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
            PushRoutes.tokens[subject]
        }
        // In the anonymous session the token is filed under that session's user id and must equal
        // the token Firebase Messaging reports.
        val token = sentFor(env.auth.userId())
        assertEquals(FirebaseMessaging.getInstance().token.result, token)

        // Removing the entry first means only a send made after this sign-in can satisfy the next
        // wait.
        PushRoutes.tokens.remove("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a")
        env.signInAnna()
        assertEquals(token, sentFor("6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a"))
        // Waits for logout to finish and then for userId to move off the signed-in id, so the next
        // lookup uses the new session's id.
        env.auth.logout().first { it.isIdle }
        withTimeout(10_000) { while (env.auth.userId() == "6f1c2a3e-0b7d-4c55-9a11-2f3e4d5c6b7a") delay(20) }
        assertEquals(token, sentFor(env.auth.userId()))
        scope.cancel()
    }

    @Test
    fun incomingPushesAreRoutedByTheirMessageType() = runBlocking {
        val repository = PushDataRepositoryImpl()
        // The collector starts UNDISPATCHED, so it is subscribed to state() before sendIntent
        // runs; otherwise the emission could be missed and await would hang.
        suspend fun route(intent: Intent) = async(start = CoroutineStart.UNDISPATCHED) { repository.state().first() }
            .also { repository.sendIntent(intent) }.await()

        val feed = Intent().putExtra("_message_type", PushDataRepository.FEED).putExtra("id", "42")
        val (type, extras) = route(feed)
        assertEquals(PushDataRepository.FEED, type)
        assertEquals("42", extras.getString("id"))
        // A feed push is consumed: the intent keeps nothing that would open it again.
        assertNull(feed.getStringExtra("id"))

        val bike = Intent().putExtra("_message_type", PushDataRepository.VAGRAD_RETURN).putExtra("rental", "r1")
        assertEquals(PushDataRepository.VAGRAD_RETURN, route(bike).first)
        // Unlike a feed push, a bike-return push leaves its extras on the intent.
        assertEquals("r1", bike.getStringExtra("rental"))
    }
}
