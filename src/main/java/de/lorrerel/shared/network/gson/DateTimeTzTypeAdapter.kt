/*
 * Gson adapter for klock DateTimeTz that writes the full pattern with milliseconds and offset, and
 * reads either that pattern or the same one without milliseconds. Parsed values are converted to
 * the device's local time zone, so the offset in the input is not kept.
 */
package de.lorrerel.shared.network.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.parseUtc
import org.json.JSONObject

class DateTimeTzTypeAdapter(private val dateFormat: DateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
                            private val dateFormatBackup: DateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ssZ")) : TypeAdapter<DateTimeTz>() {
    override fun write(out: JsonWriter?, value: DateTimeTz?) {
        when {
            value == null -> out?.nullValue()
            else -> out?.value(value.format(dateFormat))
        }
    }

    override fun read(reader: JsonReader?): DateTimeTz? {
        return when {
            reader == null -> null
            // Consuming the null token keeps the reader positioned for the next value.
            reader.peek() == JsonToken.NULL || reader.peek() == JSONObject.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                // The string is read once up front because the reader cannot rewind, so both parse
                // attempts reuse it.
                val dateString = reader.nextString()
                try {
                    dateFormat.parseUtc(dateString).local
                } catch (e: Exception) {
                    dateFormatBackup.parseUtc(dateString).local
                }
            }
        }
    }
}
