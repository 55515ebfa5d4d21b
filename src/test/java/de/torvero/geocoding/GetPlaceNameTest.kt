package de.torvero.geocoding

import de.torvero.geocoding.maptiler.data.repository.GeocoderRepositoryImpl
import de.torvero.geocoding.maptiler.data.webservice.GeocodingApi
import de.torvero.geocoding.maptiler.di.MapTilerModule
import de.torvero.geocoding.maptiler.domain.use_case.GetPlaceNameImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Reverse geocoding of a map point, as multi_modal's MapViewModel asks GetPlaceName. */
@RunWith(RobolectricTestRunner::class)
class GetPlaceNameTest {
    private val server = StubServer.start()

    private fun getPlaceName(key: String = "test-key") = GetPlaceNameImpl(
        GeocoderRepositoryImpl(
            GeocodingApi(MapTilerModule("localhost:${server.port}").providesMapTilerClient(HttpLoggingInterceptor()), key)
        )
    )

    @After
    fun stop() = server.stop()

    @Test
    fun namesThePlaceNearThePoint() = runBlocking {
        assertEquals("Plärrer, Nürnberg", getPlaceName()(49.4483, 11.0655).first())
        val request = server.received.last()
        // longitude before latitude in the path, as MapTiler expects
        assertEquals("/geocoding/11.0655,49.4483.json", request.path)
        assertEquals("de", request.query["language"])
        assertEquals("1", request.query["limit"])
    }

    @Test
    fun fallsBackToTheCoordinates() = runBlocking {
        // nothing known near the point
        assertEquals("48.1, 11.5", getPlaceName()(48.1, 11.5).first())
        // a refused request (no key) gives the coordinates too
        assertEquals("49.4483, 11.0655", getPlaceName(key = "")(49.4483, 11.0655).first())
    }
}
