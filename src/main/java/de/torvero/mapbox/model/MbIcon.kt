package de.torvero.mapbox.model

import android.graphics.Bitmap

import de.torvero.map.core.model.IIcon

/**
 * The Mapbox icon carries only its bitmap; IconFactory turns it into a marker icon when the marker
 * is built.
 */
class MbIcon(val bitmap: Bitmap) : IIcon
