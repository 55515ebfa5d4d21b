/*
 * Stores bookmarked journeys in the DataStore from BookmarkDataModule and reads them back through
 * bookmark(), whose flow both reports the stored journey and clears it once it has expired.
 */
package de.torvero.route.data.repository

import de.torvero.common.data.entity.Route
import de.torvero.route.di.BookmarkDataModule
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bookmarked journey in its DataStore: kept while it is ahead, and cleared once it arrived more
 * than 45 minutes ago (emitted that once, then null).
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkRepositoryTest {

    private val bookmarks = BookmarkRepositoryImpl(BookmarkDataModule().provideBookmarkDataStore(RuntimeEnvironment.getApplication()))

    /**
     * Departure is 18 minutes before arrival; only the arrival decides whether the bookmark is
     * kept.
     */
    private fun journey(arrival: LocalDateTime) = Route(emptyList(), departureDate = arrival.minusMinutes(18), arrivalDate = arrival, duration = "00:18")

    @Test
    fun keepsAJourneyAheadAndClearsOneThatArrivedOver45MinutesAgo() = runBlocking {
        // The expected arrivals below are all derived from this one instant.
        val now = LocalDateTime.now().withNano(0)
        bookmarks.save(journey(now.plusHours(1)))
        // Reading twice shows that a journey arriving in an hour is kept; reading does not clear
        // it.
        repeat(2) { assertEquals(now.plusHours(1), bookmarks.bookmark().first()?.arrivalDate) }

        bookmarks.save(journey(now.minusMinutes(46)))
        // An arrival 46 minutes ago is past the 45-minute limit. The first value is still that
        // journey (now − 46 min), and the second is null once it is cleared.
        assertEquals(listOf(now.minusMinutes(46), null), bookmarks.bookmark().take(2).toList().map { it?.arrivalDate })
        // A new read after that starts from the cleared store.
        assertEquals(null, bookmarks.bookmark().first())
    }
}
