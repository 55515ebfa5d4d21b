/*
 * Converts the map of icon configurations to and from JSON text for DataStore. Reads decode the
 * whole stream into a string-keyed map, and writes encode the map and write its bytes on the IO
 * dispatcher. Decoding errors are logged and yield an empty map instead of propagating.
 */
package de.torvero.common.map_icon.di

import androidx.datastore.core.Serializer
import de.torvero.common.data.util.readFile
import de.torvero.common.map.data.entity.Configuration
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import timber.log.Timber

class MapIconsSerializer :
    Serializer<Map<String, Configuration.Icon>> {

    /**
     * Built once and reused for both reading and writing, so both directions agree on the map's
     * JSON shape.
     */
    private val mapSerializer: KSerializer<Map<String, Configuration.Icon>> = MapSerializer(
        String.serializer(),
        Configuration.Icon.serializer(),
    )

    override val defaultValue: Map<String, Configuration.Icon> = emptyMap()

    // Unreadable or corrupt data falls back to an empty map
    override suspend fun readFrom(input: InputStream): Map<String, Configuration.Icon> {
        return try {
            Json.decodeFromString(
                mapSerializer,
                input.readFile()
            )
        } catch (e: Exception) {
            Timber.e(e)
            defaultValue
        }
    }

    override suspend fun writeTo(t: Map<String, Configuration.Icon>, output: OutputStream) =
        withContext(Dispatchers.IO) {
            output.write(Json.encodeToString(mapSerializer, t).toByteArray())
        }
}
