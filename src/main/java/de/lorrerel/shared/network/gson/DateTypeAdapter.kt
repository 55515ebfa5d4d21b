package de.lorrerel.shared.network.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.soywiz.klock.Date
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parseUtc
import org.json.JSONObject

/**
 * Writes use the full timestamp pattern even for a bare date; reads also accept plain
 * year-month-day text.
 */
class DateTypeAdapter(private val dateFormat1: DateFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
                      private val dateFormat2: DateFormat = DateFormat("yyyy-MM-dd")) : TypeAdapter<Date>() {
    override fun write(out: JsonWriter?, value: Date?) {
        when {
            value == null -> out?.nullValue()
            else -> out?.value(value.format(dateFormat1))
        }
    }

    override fun read(out: JsonReader?): Date? {
        return when {
            out == null -> null
            out.peek() == JsonToken.NULL || out.peek() == JSONObject.NULL -> {
                out.nextNull()
                null
            }
            else -> with(out.nextString()) {
                // Only the UTC calendar day is kept, so an offset can move it: 00:30 at +02:00
                // gives the previous day.
                runCatching { dateFormat1.parseUtc(this) }.getOrElse { dateFormat2.parseUtc(this) }.date
            }
        }
    }
}
