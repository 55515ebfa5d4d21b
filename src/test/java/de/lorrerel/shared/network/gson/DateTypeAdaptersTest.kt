/*
 * Checks the three Gson date adapters by reading JSON into a small holder of nullable klock
 * values, writing it back, and reading it again. One Gson with all three adapters serves both read
 * and toJson, so each round trip exercises the read and write side of the same adapter.
 */
package de.lorrerel.shared.network.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateTypeAdaptersTest {

    /**
     * All fields default to null, so missing keys leave them null and Stamps() has nothing but
     * nulls to write.
     */
    private data class Stamps(val date: Date? = null, val time: DateTime? = null, val zoned: DateTimeTz? = null)

    /** The Gson that the abo, bmm and messenger Retrofit modules build. */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
        .registerTypeAdapter(DateTimeTz::class.java, DateTimeTzTypeAdapter())
        .create()

    private fun read(json: String) = gson.fromJson(json, Stamps::class.java)

    @Test
    fun datesTravelBothWays() {
        val stamps = read("""{"date": "2024-03-05", "time": "2024-03-05T10:15:30", "zoned": "2024-03-05T10:15:30.250Z"}""")

        assertEquals(Date(2024, 3, 5), stamps.date)
        assertEquals(DateTime(2024, 3, 5, 10, 15, 30), stamps.time)
        /**
         * The zoned value is compared through utc, so the check does not depend on the offset the
         * adapter keeps; the 250 ms must survive parsing.
         */
        assertEquals(DateTime(2024, 3, 5, 10, 15, 30, 250), stamps.zoned!!.utc)

        /**
         * What the adapters write must be readable again by the same adapters.
         */
        val again = read(gson.toJson(stamps))
        assertEquals(stamps.date, again.date)
        assertEquals(stamps.time, again.time)
        assertEquals(stamps.zoned.utc, again.zoned!!.utc)
    }

    @Test
    fun alternativeFormsAndNullsAreRead() {
        // Without milliseconds the zoned time falls back to the second pattern.
        assertEquals(DateTime(2024, 3, 5, 10, 15, 30), read("""{"zoned": "2024-03-05T10:15:30Z"}""").zoned!!.utc)
        // A full timestamp gives its UTC calendar day.
        assertEquals(Date(2024, 3, 5), read("""{"date": "2024-03-05T23:30:00.000Z"}""").date)

        // Explicit JSON nulls must leave each field null.
        val empty = read("""{"date": null, "time": null, "zoned": null}""")
        assertNull(empty.date)
        assertNull(empty.time)
        assertNull(empty.zoned)
        // Gson skips null fields unless serializeNulls is set, so an all-null Stamps is written as
        // an empty object.
        assertEquals("{}", gson.toJson(Stamps()))
    }
}
