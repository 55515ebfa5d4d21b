package de.syrozo.core.push

import android.content.Intent
import de.syrozo.core.CoreTestEnv
import de.syrozo.core.push.domain.repository.PushDataRepository
import de.syrozo.core.push.domain.repository.PushDataRepositoryImpl
import de.syrozo.core.push.domain.repository.PushRepositoryImpl
import de.syrozo.core.push.domain.webservice.PushApi
import kotlinx.coroutines.CoroutineStart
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
        withTimeout(10_000) { while (PushRoutes.tokens["user-anna"] != "fcm-token-1") delay(50) }

        // A token the server refuses is reported as not sent.
        assertFalse(push.sendToken(" ").first())
        assertTrue(push.sendToken("fcm-token-2").first())
        assertEquals("fcm-token-2", PushRoutes.tokens["user-anna"])
    }

    @Test
    fun incomingPushesAreRoutedByTheirMessageType() = runBlocking {
        val repository = PushDataRepositoryImpl()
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
        assertEquals("r1", bike.getStringExtra("rental"))
    }
}
