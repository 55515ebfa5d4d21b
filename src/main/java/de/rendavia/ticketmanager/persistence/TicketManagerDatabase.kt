/*
 * A Room database holding both entity tables at schema version 1. The converters let Room store
 * Instant and BigDecimal columns.
 */
package de.rendavia.ticketmanager.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [AddedTicketEntity::class, TicketEntity::class],
    version = 1,
    exportSchema = false,
)
@TypeConverters(InstantConverter::class, BigDecimalConverter::class)
internal abstract class TicketManagerDatabase : RoomDatabase() {
    abstract fun ticketDao(): TicketDao
}
