/*
 * Supplies the Mapbox info window for a marker, showing only the marker's title.
 */
package de.torvero.mapbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import de.torvero.mapbox.databinding.CustomInfoWindowLayoutBinding

class CustomInfoWindowAdapter(private val context: Context) : MapboxMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View {
        // Inflated anew on each call, so no view is ever shared between markers.
        val layout = CustomInfoWindowLayoutBinding.inflate(LayoutInflater.from(context))
        layout.title.text = marker.title
        return layout.root
    }
}
