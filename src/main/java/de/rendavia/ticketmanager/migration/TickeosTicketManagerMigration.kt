/*
 * Reads ticket rows from an SQLite database file and adds them to the TicketRepository in a single
 * call. importFromFile runs on the IO dispatcher and opens the file. It collects every ticket_meta
 * row through queryTicketData and closes the database before writing. Cancellation is checked for
 * each row and again just before the write.
 */
package de.rendavia.ticketmanager.migration

import android.database.sqlite.SQLiteDatabase

import de.rendavia.ticketmanager.TicketData
import de.rendavia.ticketmanager.persistence.TicketRepository

import java.io.File

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class TickeosTicketManagerMigration(
    private val ticketRepository: TicketRepository,
) {
    suspend fun importFromFile(databasePath: File) = withContext(Dispatchers.IO) {
        // use closes the database even when the query or cursor throws.
        val ticketDataList = SQLiteDatabase.openDatabase(databasePath.toString(), null, SQLiteDatabase.OPEN_READWRITE)
            .use { database ->
                queryTicketData(database)
            }

        // An empty table leaves the repository untouched.
        if (ticketDataList.isNotEmpty()) {
            // This is the last cancellation point, so a cancelled import never hands a partial
            // list to the repository.
            ensureActive()
            ticketRepository.addTickets(ticketDataList)
        }
    }

    private suspend fun queryTicketData(db: SQLiteDatabase): List<TicketData> {
        val list = mutableListOf<TicketData>()
        db.rawQuery(
            "SELECT backend_key, purchase_id, customer_code FROM ticket_meta",
            emptyArray(),
        ).use { cursor ->
            val backendKeyIndex: Int = cursor.getColumnIndexOrThrow("backend_key")
            val ticketIdIndex: Int = cursor.getColumnIndexOrThrow("purchase_id")
            val customerCodeIndex: Int = cursor.getColumnIndexOrThrow("customer_code")

            while (cursor.moveToNext()) {
                coroutineContext.ensureActive()
                // A null column value becomes an empty string, so a row with a null customer_code
                // still yields a ticket with customerCode "".
                list += TicketData(
                    backend = cursor.getString(backendKeyIndex) ?: "",
                    ticketId = cursor.getString(ticketIdIndex) ?: "",
                    customerCode = cursor.getString(customerCodeIndex) ?: "",
                )
            }
        }
        return list
    }
}
