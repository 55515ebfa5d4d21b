/*
 * Stores a single RouteSettings object as JSON in an androidx DataStore. It follows the same read
 * and write steps as the route list serializer, but the caller supplies the default.
 */
package de.torvero.route.data.serializer

import androidx.datastore.core.Serializer
import de.torvero.common.data.entity.RouteSettings
import de.torvero.common.data.util.readFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * The injected default is returned both when no file exists and when the content fails to read or
 * decode.
 */
class RouteSettingsSerializer(
    override val defaultValue: RouteSettings
) : Serializer<RouteSettings> {

    override suspend fun readFrom(input: InputStream): RouteSettings {
        return try {
            Json.decodeFromString(
                RouteSettings.serializer(),
                input.readFile()
            )
        } catch (e: Exception) {
            // The failure is logged before falling back, so the error stays visible while callers
            // still receive usable settings.
            Timber.e(e)
            defaultValue
        }
    }

    override suspend fun writeTo(t: RouteSettings, output: OutputStream) {
        // Encoding to UTF-8 bytes and writing both happen on the IO dispatcher.
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(RouteSettings.serializer(), t)
                    .toByteArray()
            )
        }
    }
}
