/*
 * Tests TicketRepositoryImpl against a StubServer, with an in-memory Room database. repository()
 * joins the pieces: a remote data source keyed by BACKEND builds an Ets2ApiImpl over a
 * NetworkComponent that uses the server's port and an API key. The repository's device clock reads
 * the mutable field now, so a test can move time by hand. The tests check three things. A sync
 * keeps the tickets the server reports and drops the others. An optional sync runs only after more
 * than five minutes. An answer signed with a different key ends as a TicketItem.Error. tearDown
 * cancels the scope, closes the database and stops the server.
 */
package de.rendavia.ticketmanager

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import de.rendavia.APPLICATION_KEY
import de.rendavia.BACKEND
import de.rendavia.mobileservice.component.InstantProvider
import de.rendavia.mobileservice.component.LanguageProvider
import de.rendavia.mobileservice.component.NetworkComponent
import de.rendavia.mobileservice.core.signature.ServerSignatureException
import de.rendavia.stubConfiguration
import de.rendavia.ticketmanager.persistence.TicketManagerDatabase
import de.rendavia.ticketmanager.persistence.TicketRepositoryImpl
import de.rendavia.ticketmanager.remote.Ets2ApiImpl
import de.rendavia.ticketmanager.remote.Ets2RemoteDataSourceImpl
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class TicketSyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, scope and
     * database.
     */
    private val server = StubServer.start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The in-memory database holds nothing between tests and is dropped when tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, TicketManagerDatabase::class.java).build()
    /**
     * The device time in milliseconds as the repository sees it. Tests advance it to step across
     * the sync interval.
     */
    private var now = 1_000L

    /**
     * Tests can pass a different apiKey, so the signatures on the answers no longer match the key
     * the NetworkComponent checks against.
     */
    private fun repository(apiKey: String = APPLICATION_KEY) = TicketRepositoryImpl(
        scope = scope,
        ets2RemoteDataSource = Ets2RemoteDataSourceImpl(
            mapOf(BACKEND to {
                Ets2ApiImpl(NetworkComponent(stubConfiguration(server.port, apiKey), InstantProvider { Instant.now() }, LanguageProvider { "de" }))
            }),
        ),
        ticketDao = database.ticketDao(),
        zoneId = ZoneId.of("Europe/Berlin"),
        computeContext = Dispatchers.Default,
        deviceTimeProvider = { now },
    )

    @After
    fun tearDown() {
        scope.cancel()
        database.close()
        server.stop()
    }

    private fun TicketRepositoryImpl.await(predicate: (List<TicketItem>) -> Boolean) =
        runBlocking { withTimeout(10_000) { getTickets().first(predicate) } }

    /**
     * Counts the requests whose path ends in /sync, holding the lock on server.received while the
     * list is iterated.
     */
    private fun syncRequests() = synchronized(server.received) { server.received.count { it.path.endsWith("/sync") } }

    @Test
    fun syncDownloadsHeldTicketsAndDropsTheOthers() {
        val repository = repository()
        runBlocking {
            repository.addTickets(listOf(TicketData(BACKEND, "T-1", "C-1001"), TicketData(BACKEND, "T-9", "C-1001")))
        }

        // Waits until exactly one Available ticket is left. T-9 is expected to disappear after the
        // sync, and T-1 to carry its downloaded metadata.
        val tickets = repository.await { list -> list.size == 1 && list.single() is TicketItem.Available }

        val metadata = tickets.single().metadata!!
        assertEquals(TicketKey(BACKEND, "T-1"), tickets.single().ticketKey)
        assertEquals("Deutschlandticket", metadata.title)
        // The end of the display period arrives as an instant in UTC.
        assertEquals(Instant.parse("2099-06-01T01:00:00Z"), metadata.displayableUntil)
        // toPlainString compares the exact scale, "49.00", instead of a numeric value that would
        // also match 49 or 49.0.
        assertEquals("49.00", metadata.price?.toPlainString())
    }

    @Test
    fun optionalSyncRunsAtMostEveryFiveMinutes() {
        val repository = repository()
        runBlocking { repository.addTickets(listOf(TicketData(BACKEND, "T-1", "C-1001"))) }
        // Waiting for the first sync to finish fixes the baseline count that the rest of the test
        // compares against.
        repository.await { it.singleOrNull() is TicketItem.Available }
        val first = syncRequests()

        // Exactly 5 × 60 × 1000 = 300_000 ms later the optional sync must still be skipped, so the
        // interval includes its boundary.
        now += 5 * 60 * 1000L
        repository.sync(force = false)
        // A request that should not happen cannot be awaited, so the test sleeps 500 ms to give a
        // wrongly sent request time to reach the server.
        Thread.sleep(500)
        assertEquals(first, syncRequests())

        // One millisecond past 300_000 ms the optional sync must run. The test polls until the
        // count changes, then checks that it rose by exactly one.
        now += 1
        repository.sync(force = false)
        runBlocking { withTimeout(10_000) { while (syncRequests() == first) kotlinx.coroutines.delay(20) } }
        assertEquals(first + 1, syncRequests())
    }

    @Test
    fun answerNotSignedWithTheApplicationKeyFailsTheSync() {
        val repository = repository(apiKey = "another-key")
        runBlocking { repository.addTickets(listOf(TicketData(BACKEND, "T-1", "C-1001"))) }

        val item = repository.await { it.singleOrNull() is TicketItem.Error }.single()

        var cause: Throwable? = item.throwable
        // The signature exception may be wrapped in other exceptions, so the test walks the cause
        // chain until it finds one or runs out.
        while (cause != null && cause !is ServerSignatureException) cause = cause.cause
        assertTrue("${item.throwable}", cause is ServerSignatureException)
    }
}
