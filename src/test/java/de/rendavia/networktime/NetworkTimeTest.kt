/*
 * Robolectric tests for the network time provider and its helpers. A sync test points
 * TimeProviders.ntpServers at a local NTP server that runs an hour ahead, then checks two things:
 * the provider's instant moves by that hour, and the trust level reaches RUNTIME. A failing sync
 * must raise TimeSyncException, with an NtpSyncException cause that names the server, and must
 * leave the trust level at NONE. The other tests write and read back a stored time reference
 * through its serializer, and check that waitUntil finishes only once the provider's own clock
 * reaches the target.
 */
package de.rendavia.networktime

import androidx.datastore.core.CorruptionException
import androidx.test.core.app.ApplicationProvider
import de.rendavia.networktime.model.TrustLevel
import de.rendavia.networktime.ntp.NtpSyncException
import de.rendavia.networktime.persistence.TimeReferenceEntity
import de.rendavia.networktime.persistence.TimeReferenceSerializer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.WalletRoutes

@RunWith(RobolectricTestRunner::class)
class NetworkTimeTest {

    @Test
    fun syncTakesTheNtpServersTime(): Unit = runBlocking {
        // The server answers with a time 3_600_000 ms ahead of the local clock, which is one hour.
        val ntp = WalletRoutes.NtpServer(offsetMillis = 3_600_000)
        try {
            TimeProviders.ntpServers = listOf(ntp.address)
            val provider = TimeProviders.getInstance(ApplicationProvider.getApplicationContext())

            // The 10 s limit turns a sync that hangs into a failure instead of a test that blocks.
            withTimeout(10_000) { provider.ensureTrustLevel(TrustLevel.RUNTIME) }

            // The shift is measured against the device clock after the sync. A window of plus or
            // minus 10 s around one hour leaves room for the time the sync and the measurement
            // take: 3_600_000 ± 10_000 gives the range below.
            val shift = Duration.between(Instant.now(), provider.instant).toMillis()
            assertTrue("shift $shift", shift in 3_590_000..3_610_000)
            assertEquals(TrustLevel.RUNTIME, provider.syncState.first().trustLevel)
        } finally {
            // The server is stopped in finally so a failed assertion does not leave it running.
            ntp.stop()
        }
    }

    @Test
    fun failedSyncNamesEveryServer(): Unit = runBlocking {
        // TimeProviders.ntpServers is shared state that other tests also assign. Here the only
        // server is localhost port 1, and the test expects the request to it to fail.
        TimeProviders.ntpServers = listOf("localhost:1")
        val provider = TimeProviders.getInstance(ApplicationProvider.getApplicationContext())

        // ensureTrustLevel suspends, so it needs its own runBlocking inside the lambda that
        // assertThrows runs.
        val error = assertThrows(TimeSyncException::class.java) { runBlocking { provider.ensureTrustLevel(TrustLevel.RUNTIME) } }

        assertTrue((error.cause as NtpSyncException).message.contains("Request to localhost:1"))
        // After a failed sync the provider keeps the lowest trust level.
        assertEquals(TrustLevel.NONE, provider.trustLevel)
    }

    @Test
    fun storedReferenceRoundTripsAndCorruptDataIsReported(): Unit = runBlocking {
        // A negative offset and a large sync time check that both long fields survive the round
        // trip with their sign and size.
        val entity = TimeReferenceEntity.newBuilder().setSystemTimeOffset(-1234).setSyncTime(1_700_000_000_000).build()
        val bytes = ByteArrayOutputStream().also { TimeReferenceSerializer.writeTo(entity, it) }.toByteArray()

        val read = TimeReferenceSerializer.readFrom(ByteArrayInputStream(bytes))

        assertEquals(-1234L, read.systemTimeOffset)
        assertEquals(1_700_000_000_000L, read.syncTime)
        assertThrows(CorruptionException::class.java) {
            // The serializer must reject this one-byte input with CorruptionException instead of
            // returning an entity.
            runBlocking { TimeReferenceSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x08))) }
        }
    }

    @Test
    fun waitUntilFollowsTheProvidersTime(): Unit = runTest {
        val provider = FakeTimeProvider()
        val end = FAKE_INSTANT.plusSeconds(90)
        // The wait runs in its own coroutine so the test can move virtual time while it is
        // pending.
        val waiting = launch { waitUntil(provider, end) }
        advanceTimeBy(61_000)
        // 61 s of virtual time have passed, but the provider still reports its earlier instant, so
        // the wait must still be running.
        assertFalse(waiting.isCompleted)

        // Once the provider reports the target instant, the test expects waitUntil to notice it
        // within the next 60 s of virtual time.
        provider.instantProvider = { end }
        advanceTimeBy(60_000)
        assertTrue(waiting.isCompleted)
    }
}
