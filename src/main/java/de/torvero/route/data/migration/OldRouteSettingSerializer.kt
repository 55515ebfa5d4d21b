/*
 * Stores an OldRouteSetting as JSON text for a DataStore. Reads decode the whole stream and fall
 * back to the supplied default on any failure, and writes encode the value on the IO dispatcher.
 */
package de.torvero.route.data.migration

import androidx.datastore.core.Serializer
import de.torvero.common.data.util.readFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.InputStream
import java.io.OutputStream

class OldRouteSettingSerializer(private val defaultSetting: OldRouteSetting) :
    Serializer<OldRouteSetting> {
    override val defaultValue: OldRouteSetting
        get() = defaultSetting

    override suspend fun readFrom(input: InputStream): OldRouteSetting {
        return try {
            Json.decodeFromString(OldRouteSetting.serializer(), input.readFile())
        } catch (e: Exception) {
            Timber.e(e)
            defaultValue
        }
    }

    override suspend fun writeTo(t: OldRouteSetting, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(Json.encodeToString(OldRouteSetting.serializer(), t).toByteArray())
        }
    }
}
