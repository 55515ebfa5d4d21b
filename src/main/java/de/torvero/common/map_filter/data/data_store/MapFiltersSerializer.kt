/*
 * Stores the full list of MapFilter entities for DataStore as a JSON array, using MapFilter's
 * generated serializer. Reading works like the ID serializer: any exception while reading or
 * decoding is logged and the empty list is returned. Because the default Json rejects unknown
 * keys, a stored field that MapFilter no longer declares makes the whole list read back empty.
 */
package de.torvero.common.map_filter.data.data_store

import androidx.datastore.core.Serializer
import de.torvero.common.data.util.readFile
import de.torvero.common.map_filter.data.entity.MapFilter
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

class MapFiltersSerializer : Serializer<List<MapFilter>> {

    override suspend fun readFrom(input: InputStream): List<MapFilter> {
        return try {
            Json.decodeFromString(
                deserializer = ListSerializer(MapFilter.serializer()),
                string = input.readFile()
            )
        } catch (e: Exception) {
            Timber.e(e)
            defaultValue
        }
    }

    override suspend fun writeTo(t: List<MapFilter>, output: OutputStream) {
        // The write runs on the IO dispatcher, and encodeToByteArray turns the JSON into UTF-8
        // bytes.
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(
                    serializer = ListSerializer(MapFilter.serializer()),
                    value = t
                ).encodeToByteArray()
            )
        }
    }

    override val defaultValue: List<MapFilter> = emptyList()
}
