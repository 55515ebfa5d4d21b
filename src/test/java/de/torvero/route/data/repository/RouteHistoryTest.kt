/*
 * Writes searched journeys through RouteHistoryRepositoryImpl into an in-memory Room database and
 * checks the first list the history flow emits. Each entry pairs a journey with a flag that is
 * false for a journey that is only searched.
 */
package de.torvero.route.data.repository

import androidx.room.Room
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.entity.SectionedRoute.Location
import de.torvero.route.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A searched journey is written to the history that the history tab lists. */
@RunWith(RobolectricTestRunner::class)
class RouteHistoryTest {

    /**
     * Each test instance gets a fresh in-memory database, closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val history = RouteHistoryRepositoryImpl(db.favoriteRouteDao())

    @After
    fun tearDown() = db.close()

    /**
     * All stops share one coordinate; only the id and name tell them apart.
     */
    private fun stop(id: String, name: String) =
        Location(id = id, type = Location.Type.STOP, name = name, coordinate = Location.Coordinate(49.45, 11.08))

    @Test
    fun searchedJourneyIsListedAsNoFavourite() = runBlocking {
        val route = SectionedRoute(origin = stop("de:09564:704", "Plärrer"), destination = stop("de:09564:510", "Hauptbahnhof"))
        history.addHistory(route)
        // The same journey searched again is listed once.
        history.addHistory(route)
        // A journey without a destination is not written.
        history.addHistory(SectionedRoute(origin = stop("de:09564:1", "Opernhaus")))

        // Only the first emission is read: the history as it stands after the three writes.
        val listed = history.history().first()
        // One pair is expected, although three writes were made: the repeated journey counts once,
        // and the one without a destination is left out.
        assertEquals(listOf("Plärrer" to "Hauptbahnhof"), listed.map { it.first.origin?.name to it.first.destination?.name })
        // single() also fails if there is not exactly one entry.
        assertEquals(false, listed.single().second)
    }
}
