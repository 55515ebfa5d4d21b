/*
 * Gson adapter that writes klock DateTime values without milliseconds or offset and reads such
 * strings back as UTC instants, mapping JSON null to null in both directions.
 */
package de.lorrerel.shared.network.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.parseUtc
import org.json.JSONObject

class DateTimeTypeAdapter(private val dateFormat: DateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss")) : TypeAdapter<DateTime>() {
    override fun write(out: JsonWriter?, value: DateTime?) {
        when {
            value == null -> out?.nullValue()
            else -> out?.value(value.format(dateFormat))
        }
    }

    /**
     * A string that does not match the format makes parseUtc throw, with no fallback pattern.
     */
    override fun read(reader: JsonReader?): DateTime? {
        return when {
            reader == null -> null
            // The null token must be consumed with nextNull, or the reader stays on it and the
            // next read fails.
            reader.peek() == JsonToken.NULL || reader.peek() == JSONObject.NULL -> {
                reader.nextNull()
                null
            }
            else -> dateFormat.parseUtc(reader.nextString())
        }
    }
}
