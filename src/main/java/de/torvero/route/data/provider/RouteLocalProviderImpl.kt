/*
 * Keeps sectioned routes as one JSON text file in the app's private files directory. serialization
 * removes duplicate routes, encodes the rest and overwrites the file, while deserialization
 * decodes the whole file. Both use the same JSON settings, and both log failures instead of
 * throwing them.
 */
package de.torvero.route.data.provider

import android.content.Context
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.File

@Deprecated("Migrated with room, please use RouteEntityDao")
class RouteLocalProviderImpl(
    private val context: Context,
    private val filename: String,
) : RouteLocalProvider {
    private val listSerializer = ListSerializer(SectionedRoute.serializer())
    private val json = Json {
        encodeDefaults = true
        allowStructuredMapKeys = true
        // This lets older or newer files that contain extra fields still decode.
        ignoreUnknownKeys = true
    }

    override fun serialization(list: List<SectionedRoute>) {
        try {
            // The first route for each origin and destination pair is kept, so [A→B, A→B, B→A]
            // stores two routes.
            val distinctRoutes = list.distinctBy { Pair(it.origin, it.destination) }
            val jsonString = json.encodeToString(listSerializer, distinctRoutes)
            val file = File(context.filesDir, filename)
            file.writeText(jsonString)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    override fun deserialization(): List<SectionedRoute> {
        val file = File(context.filesDir, filename)
        // A missing file gives an empty list, and a read or decode failure also gives an empty
        // list after logging.
        if (!file.exists()) return emptyList()
        return runCatching {
            val jsonString = file.readText()
            json.decodeFromString(listSerializer, jsonString)
        }.getOrElse {
            Timber.e(it)
            emptyList()
        }
    }
}
