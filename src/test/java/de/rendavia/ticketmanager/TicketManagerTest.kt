/*
 * Robolectric tests of TicketManager through its public API. They cover adding, listing and
 * deleting tickets, and rejecting a whole batch when one ticket names a backend that is not
 * configured. They also check that a configuration listing the same backend key twice is refused,
 * and that the older TicketManager.db is imported and then removed. Every manager is built by
 * create(), which first empties the shared NTP server list. keys() waits on the getAllTickets flow
 * until a wanted state appears, because writes reach that flow asynchronously. The coroutine scope
 * is cancelled after each test.
 */
package de.rendavia.ticketmanager

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import de.rendavia.BACKEND
import de.rendavia.networktime.TimeProviders
import de.rendavia.ticketmanager.persistence.MissingBackendKeyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failing child from cancelling the rest of the scope. tearDown
     * cancels the scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Builds one BackendConfiguration per key, so passing the same key twice gives the duplicate
     * that backendKeyGivenTwiceIsRejected expects to fail. The colour literals are Long, because
     * 0xFF005CA9 is above Int.MAX_VALUE, and toInt() folds them into the signed ARGB Int.
     */
    private fun config(vararg keys: String) = TicketManagerConfiguration(
        backends = keys.map { BackendConfiguration(it, "VagTest", "key-$it", "localhost", "3023.1", null) },
        themeConfiguration = ThemeConfiguration(0xFF005CA9.toInt(), 0xFFFFFFFF.toInt()),
    )

    private fun create(): TicketManager {
        // NetworkTimeTest also assigns this shared list, so it is reset before each manager is
        // created.
        TimeProviders.ntpServers = emptyList()
        return TicketManager.create(context, scope, config(BACKEND))
    }

    @After
    fun tearDown() = scope.cancel()

    private fun TicketManager.keys(predicate: (List<TicketItem>) -> Boolean) = runBlocking {
        // first(predicate) suspends until an emitted list matches, failing after 10 s. The keys
        // come back as a set so the assertions do not depend on order.
        withTimeout(10_000) { getAllTickets().first(predicate) }.map { it.ticketKey }.toSet()
    }

    @Test
    fun addsListsAndDeletesTickets() {
        val manager = create()
        runBlocking {
            manager.addTickets(listOf(TicketData(BACKEND, "T-1", "C-1001"), TicketData(BACKEND, "T-2", "C-1001")))
        }
        // The predicate waits for both tickets, because an earlier emission may still show the
        // list before the insert.
        assertEquals(setOf(TicketKey(BACKEND, "T-1"), TicketKey(BACKEND, "T-2")), manager.keys { it.size == 2 })

        runBlocking { manager.deleteTickets(listOf(TicketKey(BACKEND, "T-1"))) }
        assertEquals(setOf(TicketKey(BACKEND, "T-2")), manager.keys { it.size == 1 })

        runBlocking { manager.deleteAllTickets() }
        assertEquals(emptySet<TicketKey>(), manager.keys { it.isEmpty() })
    }

    @Test
    fun ticketOfUnknownBackendRejectsTheWholeBatch() {
        val manager = create()
        assertThrows(MissingBackendKeyException::class.java) {
            runBlocking { manager.addTickets(listOf(TicketData(BACKEND, "T-1", "C"), TicketData("other", "T-2", "C"))) }
        }
        // The predicate accepts the first emission. An empty set shows that the valid T-1 was not
        // stored either, so the whole batch was rejected.
        assertEquals(emptySet<TicketKey>(), manager.keys { true })
    }

    @Test
    fun backendKeyGivenTwiceIsRejected() {
        assertThrows(IllegalArgumentException::class.java) {
            TicketManager.create(context, scope, config(BACKEND, BACKEND))
        }
    }

    @Test
    fun importsTheOldTicketManagerDatabase() {
        // The database directory may not exist yet in a fresh Robolectric app, so the parent is
        // created first.
        val old = context.getDatabasePath("TicketManager.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(old, null).use { db ->
            db.execSQL("CREATE TABLE ticket_meta (backend_key TEXT, purchase_id TEXT, customer_code TEXT)")
            // The rows carry backend_key 'vag', and the test expects them under BACKEND. T-7 has a
            // NULL customer_code and must still be imported.
            db.execSQL("INSERT INTO ticket_meta VALUES ('vag', 'T-1', 'C-1001'), ('vag', 'T-7', NULL)")
        }

        val manager = create()

        assertEquals(setOf(TicketKey(BACKEND, "T-1"), TicketKey(BACKEND, "T-7")), manager.keys { it.size == 2 })
        // The old file is removed asynchronously, so the test polls every 20 ms for up to 10 s
        // before asserting that it is gone.
        runBlocking { withTimeout(10_000) { while (old.exists()) kotlinx.coroutines.delay(20) } }
        assertFalse(old.exists())
    }
}
