/*
 * Contract for saving a list of stations locally and loading that list back.
 */
package de.torvero.station.data.provider

import de.torvero.common.data.entity.Station

@Deprecated("Migrated with room, please use StationEntityDao")
interface StationLocalProvider {
    suspend fun serialization(list: List<Station>)
    fun deserialization(): List<Station>
}
