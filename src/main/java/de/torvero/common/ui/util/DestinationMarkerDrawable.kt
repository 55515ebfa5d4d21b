/*
 * Draws the base route station marker, with true as the base class's fourth argument, and then
 * lays a bitmap built from ic_destination and the radius over it with a white, anti-aliased paint.
 */
package de.torvero.common.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import de.torvero.common.R

class DestinationMarkerDrawable(
    private val context: Context,
    color: Int,
    private val radius: Int,
    strokeRadius: Int,
) : RouteStationMarkerDrawable(color, radius, strokeRadius, true) {

    private val bitmapWidth = strokeRadius * 2
    private val paint = Paint().apply {
        isAntiAlias = true
        setColor(Color.WHITE)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        ContextCompat.getDrawable(context, R.drawable.ic_destination)?.let { drawable ->
            val imageBitmap = drawable.getMarkerIconFromDrawable(radius)
            // The offset centres a square of side radius inside a 2 * strokeRadius box, e.g.
            // strokeRadius 20 and radius 16 give (40 - 16) / 2 = 12 px on both axes.
            canvas.drawBitmap(
                imageBitmap,
                (bitmapWidth - radius) / 2f,
                (bitmapWidth - radius) / 2f,
                paint
            )
        }
    }
}
