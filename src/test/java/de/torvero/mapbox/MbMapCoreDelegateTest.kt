package de.torvero.mapbox

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import de.torvero.mapbox.delegate.MbMapCoreDelegate
import de.torvero.mapbox.model.MbIcon
import de.torvero.mapbox.model.MbMarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The part of the journey map that runs here: the map model a journey's legs are drawn with — markers, lines and the
 * bounds the camera frames — built by the MapLibre delegate. The map view itself needs MapLibre's native
 * library, which can't load under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class MbMapCoreDelegateTest {
    private val delegate = MbMapCoreDelegate(ApplicationProvider.getApplicationContext())

    @Test
    fun buildsMarkersLinesAndBoundsOfALeg() {
        val plaerrer = delegate.latLng(49.4484, 11.0653)
        val hbf = delegate.latLng(49.4465, 11.0822)
        val icon = delegate.icon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        assertTrue(icon is MbIcon)

        val marker = delegate.markerOptions("Plärrer", plaerrer, icon) as MbMarkerOptions
        assertEquals("Plärrer", marker.title)
        assertEquals("", marker.snippet)
        assertEquals(49.4484, marker.position.latitude, 1e-9)
        assertTrue(marker.icon is MbIcon)

        val line = delegate.polylineOptions(5f, Color.RED, listOf(plaerrer, hbf))
        assertEquals(2, line.points.size)
        assertEquals(Color.RED, line.color)

        // the camera frames all points of the legs; the bounds go back to the map unchanged
        val bounds = delegate.latLngBounds(listOf(plaerrer, hbf, delegate.latLng(49.4510, 11.0786)))
        assertEquals(49.4510, bounds.northEast.latitude, 1e-9)
        assertEquals(11.0653, bounds.southWest.longitude, 1e-9)
        val back = bounds.toLatLngBounds()
        assertEquals(49.4465, back.latitudeSouth, 1e-9)
        assertEquals(11.0822, back.longitudeEast, 1e-9)
    }
}
