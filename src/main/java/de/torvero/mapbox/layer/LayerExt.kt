/*
 * Finds which zone layer a map point hits and switches the Voi and VAG Rad zone layers of a style
 * on or off. getLayer projects the point to screen pixels and queries rendered features of the
 * icon layers around it. It then maps the first feature whose provider and type pair is known to a
 * MapLayer. The show functions walk fixed lists of layer ids and set each layer's visibility
 * through changeVisibility.
 */
package de.torvero.mapbox.layer

import android.graphics.RectF

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory

import de.torvero.map.core.model.MapLayer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

fun MapboxMap.getLayer(point: LatLng, layerIds: List<String>): Flow<MapLayer?> {

    // Look for rendered features of the icon layers in a small box around the point
    val pixel = projection.toScreenLocation(point)
    val side = 10f
    // A 20 by 20 pixel box centred on the point, e.g. pixel (100, 200) gives left 90, top 190,
    // right 110, bottom 210.
    val rectF = RectF(pixel.x - side, pixel.y - side, pixel.x + side, pixel.y + side)
    // Only ids containing "icons" are queried, so zone, casing and pin layers never produce a hit.
    val list = queryRenderedFeatures(rectF, *layerIds.filter { it.contains("icons") }.toTypedArray())
        .asSequence()
        .map {
            Timber.e("layer ${it.properties()}")
            it.getStringProperty("area_provider") to it.getStringProperty("area_type")
        }
        .map { it.toInfo() }
        .firstOrNull { it != null }
    // The query runs before the flow is built, so the flow emits one value, null when no feature
    // maps to a known layer.
    return flowOf(list)
}

/**
 * For example ("voi", "slow-zone") gives VoiSlowZone; any other pair is logged and gives null, so
 * getLayer moves on to the next feature.
 */
private fun Pair<String, String>.toInfo(): MapLayer? {
    return when {
        this.first == "voi" && this.second == "no-riding" -> MapLayer.VoiNoRiding
        this.first == "voi" && this.second == "slow-zone" -> MapLayer.VoiSlowZone
        this.first == "voi" && this.second == "no-parking" -> MapLayer.VoiNoParking
        this.first == "voi" && this.second == "incentive" -> MapLayer.VoiIncentive
        this.first == "voi" && this.second == "parking-spot" -> MapLayer.VoiParkingSpot
        this.first == "vag_rad_bike" && this.second == "no-parking" -> MapLayer.VagRadBikeNoParking
        this.first == "vag_rad_cargo" && this.second == "no-parking" -> MapLayer.VagRadCargoNoParking
        else -> {
            Timber.e("Unknown layer id $this")
            null
        }
    }
}

fun Style.showVoiZone(visible : Boolean) {
    voiLayerIds().forEach { changeVisibility(it, visible) }
}

fun voiLayerIds(): List<String> {
    return listOf(
        "voi_zones", "voi_casings", "voi_icons_parking-spot",
        "voi_icons_no-riding", "voi_icons_slow-zone", "voi_icons_no-parking", "voi_pins_sammelpins"
    )
}

/**
 * When visible, a null showCargoBike hides every layer. True shows only ids containing "_cargo".
 * False shows the "_bike" layers plus vagrad_pins_sammelpins, which is matched by its exact id.
 */
fun Style.showVagRadZone(showCargoBike : Boolean? = null, visible : Boolean) {

    if (visible) {
        vagRadLayerIds().forEach {
            // The collection pin layers are matched by id, the other layers by their bike/cargo suffix
            changeVisibility(
                it, if (it == "vagrad_pins_sammelpins_cargo" && showCargoBike == true) true
                else if (it == "vagrad_pins_sammelpins" && showCargoBike == false) true
                else if (showCargoBike == null) false
                else if (showCargoBike) it.contains("_cargo") else it.contains("_bike")
            )
        }
    } else {
        vagRadLayerIds().forEach {
            changeVisibility(it, false)
        }
    }
}

fun Style.showVagRadIntermodalZone(visible: Boolean) {

    if (visible) {
        // Every id in this list contains "_bike", so showing turns all three layers on.
        vagRadIntermodalLayerIds().forEach {
            changeVisibility(
                it, it.contains("_bike")
            )
        }
    } else {
        vagRadIntermodalLayerIds().forEach {
            changeVisibility(it, false)
        }
    }
}

fun vagRadLayerIds(): List<String> {
    return listOf("vagrad_zones_cargo", "vagrad_casings_cargo", "vagrad_icons_cargo_no-parking",
        "vagrad_zones_bike", "vagrad_casings_bike", "vagrad_icons_bike_no-parking",
        "vagrad_pins_sammelpins", "vagrad_pins_sammelpins_cargo")
}

fun vagRadIntermodalLayerIds(): List<String> {
    return listOf("vagrad_zones_bike", "vagrad_casings_bike", "vagrad_icons_bike_no-parking")
}

private fun Style.changeVisibility(layerId : String, visible : Boolean) {

    // A layer id the style lacks gives null and is skipped.
    getLayer(layerId)?.setProperties(PropertyFactory.visibility(if (visible) "visible" else "none"))
}
