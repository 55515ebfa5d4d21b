/*
 * Stores stations as a JSON array in a named file under the app's files directory and reads them
 * back. Saving drops repeated ids first. Both directions log failures instead of throwing.
 */
package de.torvero.station.data.provider

import android.content.Context

import de.torvero.common.data.entity.Station

import java.io.File

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import timber.log.Timber

@Deprecated("Migrated with room, please use StationEntityDao")
class StationLocalProviderImpl(
    private val context: Context,
    private val filename: String,
) : StationLocalProvider {
    private val json = Json {
        encodeDefaults = true
        allowStructuredMapKeys = true
        // Lets a file that holds fields the current Station model lacks still decode.
        ignoreUnknownKeys = true
    }

    private val listSerializer = ListSerializer(Station.serializer())

    override suspend fun serialization(list: List<Station>) {
        // drop duplicate stations by id
        val clearedList = list.distinctBy(Station::id)
        try {
            val jsonString = json.encodeToString(listSerializer, clearedList)
            // writeText replaces the whole file, so it holds only the most recent list.
            File(context.filesDir, filename).writeText(jsonString)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    override fun deserialization(): List<Station> {
        val file = File(context.filesDir, filename)
        // A missing file means nothing was saved yet, so the result is empty. A failed read or
        // parse also gives an empty list.
        if (!file.exists()) return emptyList()
        return try {
            val jsonString = file.readText()
            json.decodeFromString(listSerializer, jsonString)
        } catch (t: Throwable) {
            Timber.e(t)
            return emptyList()
        }
    }
}
