/*
 * Draws a gray connector made of two strokes of the same paint. One runs down the full height at
 * the horizontal centre, and the other runs along the top edge from the centre to the right edge,
 * forming a corner.
 */
package de.torvero.station.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.torvero.station.R

class StationIndicator : View {

    /**
     * Converted to a float once, since it sets the stroke width and also offsets the horizontal
     * line.
     */
    private val paintWidth = resources.getDimensionPixelOffset(R.dimen.stationIndicatorStrokeWidth).toFloat()

    private val paint = Paint().apply {
        // smooth edges
        isAntiAlias = true
        strokeWidth = paintWidth
        color = ContextCompat.getColor(context, R.color.mediumGray)
    }

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    /**
     * The horizontal line sits at y = paintWidth / 2 because a stroke is centred on its path; with
     * a 4 px stroke it is drawn at y = 2 and covers 0 to 4, so it is not clipped at the top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Integer division rounds down, so a 25 px wide view puts the vertical line at x = 12.
        val middle = measuredWidth / 2

        // vertical
        canvas.drawLine(middle.toFloat(),
            0f,
            middle.toFloat(),
            measuredHeight.toFloat(),
            paint)

        // horizontal
        canvas.drawLine(middle.toFloat(),
            paintWidth / 2f,
            measuredWidth.toFloat(),
            paintWidth / 2f,
            paint)
    }
}
