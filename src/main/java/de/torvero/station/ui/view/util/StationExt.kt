/*
 * Maps a station type, which may be null, to its list icon. Address-like types share one drawable,
 * and null or unlisted types fall back to the station icon.
 */
package de.torvero.station.ui.view.util

import de.torvero.common.data.entity.Station
import de.torvero.station.R

fun Station.Type?.imageResource(): Int =
        when (this) {
            Station.Type.Stop -> R.drawable.ic_station
            Station.Type.WlbStation -> R.drawable.ic_wlb_station
            Station.Type.Street,
            Station.Type.SingleHouse,
            Station.Type.Coordinate,
            Station.Type.Location -> R.drawable.address
            Station.Type.Poi -> R.drawable.poi
            else -> R.drawable.ic_station
        }
