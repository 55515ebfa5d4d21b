/*
 * Keeps a list of Station objects as JSON in a file named "history" in the app's private files
 * directory. The serialization method keeps only the first entry for each id, then writes the
 * file. The deserialization method returns an empty list when the file is missing or cannot be
 * decoded. Errors in either direction are logged, not thrown.
 */
package de.torvero.route.data.database.migration

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.data.entity.Station
import java.io.File
import javax.inject.Inject
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

@Deprecated(message = "Only for migration")
class LocalStationHistoryProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private val listSerializer: KSerializer<List<Station>> = ListSerializer(Station.serializer())
    private val json = Json {
        encodeDefaults = true
        allowStructuredMapKeys = true
        // Keys the Station serializer does not know are skipped instead of failing the whole
        // decode.
        ignoreUnknownKeys = true
    }

    fun serialization(list: List<Station>) {
        val data = list.distinctBy { it.id }
        runCatching {
            val encoded = json.encodeToString(listSerializer, data)
            // writeText replaces any earlier content, so each call stores the complete list.
            File(context.filesDir, "history").writeText(encoded)
        }.onFailure {
            Timber.e(it)
        }
    }

    fun deserialization(): List<Station> {
        val file = File(context.filesDir, "history")
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(
                listSerializer,
                file.readText()
            )
        }.onFailure {
            Timber.e(it)
        }.getOrDefault(emptyList())
    }
}
