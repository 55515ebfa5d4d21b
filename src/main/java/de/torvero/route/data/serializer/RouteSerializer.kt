/*
 * Converts a list of Route values to and from JSON for an androidx DataStore. DataStore calls
 * readFrom when it loads its file and writeTo when it saves an updated list.
 */
package de.torvero.route.data.serializer

import androidx.datastore.core.Serializer
import de.torvero.common.data.entity.Route
import de.torvero.common.data.util.readFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

class RouteSerializer : Serializer<List<Route>> {

    override suspend fun readFrom(input: InputStream): List<Route> {
        return try {
            Json.decodeFromString(
                ListSerializer(Route.serializer()),
                input.readFile()
            )
        } catch (e: Exception) {
            // Any read or decode failure is logged and replaced by the empty list. A corrupt file
            // therefore yields no routes rather than an error.
            Timber.e(e)
            defaultValue
        }
    }

    override suspend fun writeTo(t: List<Route>, output: OutputStream) {
        // The blocking write runs on the IO dispatcher, and toByteArray encodes the JSON string as
        // UTF-8.
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(ListSerializer(Route.serializer()), t)
                    .toByteArray()
            )
        }
    }

    /**
     * DataStore also falls back to this empty list when no file exists yet.
     */
    override val defaultValue: List<Route> = emptyList()
}
