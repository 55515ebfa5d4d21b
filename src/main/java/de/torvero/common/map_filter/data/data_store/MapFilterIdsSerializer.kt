/*
 * Stores a list of string IDs for DataStore as a JSON array of strings. readFrom decodes the
 * stream's text and falls back to the empty default on any exception, so an unreadable file shows
 * up as an empty list. writeTo encodes the list back to UTF-8 JSON bytes on the IO dispatcher.
 */
package de.torvero.common.map_filter.data.data_store

import androidx.datastore.core.Serializer
import de.torvero.common.data.util.readFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber

class MapFilterIdsSerializer: Serializer<List<String>> {

    override suspend fun readFrom(input: InputStream): List<String> {
        return try {
            Json.decodeFromString(
                deserializer = ListSerializer(String.serializer()),
                string = input.readFile()
            )
        } catch (e: Exception) {
            Timber.e(e)
            defaultValue
        }
    }

    override suspend fun writeTo(t: List<String>, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(
                    serializer = ListSerializer(String.serializer()),
                    value = t
                ).encodeToByteArray()
            )
        }
    }

    override val defaultValue: List<String> = emptyList()
}
