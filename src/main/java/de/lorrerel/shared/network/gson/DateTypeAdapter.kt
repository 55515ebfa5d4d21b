/*
 * Gson adapter for klock Date that writes a date with the full timestamp pattern and reads either
 * such a timestamp or a plain year-month-day string, keeping only the calendar date.
 */
package de.lorrerel.shared.network.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.soywiz.klock.Date
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parseUtc
import org.json.JSONObject

class DateTypeAdapter(private val dateTimeFormat: DateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
                      private val dateOnlyFormat: DateFormat = DateFormat("yyyy-MM-dd")) : TypeAdapter<Date>() {
    override fun write(out: JsonWriter?, value: Date?) {
        when {
            value == null -> out?.nullValue()
            else -> out?.value(value.format(dateTimeFormat))
        }
    }

    override fun read(reader: JsonReader?): Date? {
        return when {
            reader == null -> null
            reader.peek() == JsonToken.NULL || reader.peek() == JSONObject.NULL -> {
                reader.nextNull()
                null
            }
            else -> with(reader.nextString()) {
                // The timestamp pattern is tried first, and any failure falls back to the
                // date-only pattern, whose exception escapes if it also fails. The date is taken
                // after conversion to UTC, so an offset can move it to the adjacent day.
                runCatching { dateTimeFormat.parseUtc(this) }.getOrElse { dateOnlyFormat.parseUtc(this) }.date
            }
        }
    }
}
