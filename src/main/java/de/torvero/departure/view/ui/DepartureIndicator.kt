/*
 * Draws a departure marker: a vertical gray line running from the marker's center to the bottom
 * edge, capped at the top by a filled accent circle with a smaller white circle on it. All sizes
 * come from dimension resources and all colors from color resources. Nothing changes after
 * construction, so each draw produces the same picture at the current size.
 */
package de.torvero.departure.view.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.torvero.departure.R

class DepartureIndicator: View {

    /**
     * Draws the vertical connector line; its stroke width comes from paintWidth.
     */
    private val paint: Paint
    private val circlePaint: Paint
    private val circleStrokePaint: Paint

    /**
     * These property initializers run after the super call and before either constructor body, so
     * paintWidth already holds its value when the constructors copy it into paint;
     * getDimensionPixelOffset truncates each size to whole pixels.
     */
    private val paintWidth = resources.getDimensionPixelOffset(R.dimen.departureIndicatorStrokeWidth).toFloat()
    private val radio = resources.getDimensionPixelOffset(R.dimen.departureIndicatorRadio).toFloat()
    /**
     * Used both as the outer circle's radius and as its center's y coordinate, so the accent
     * circle touches the top edge of the view.
     */
    private val strokeRadio = resources.getDimensionPixelOffset(R.dimen.departureIndicatorStrokeRadio).toFloat()

    constructor(context: Context): super(context) {
        paint = Paint().apply {
            this.isAntiAlias = true
            this.strokeWidth = paintWidth
            this.color = ContextCompat.getColor(context, R.color.mediumGray)
        }
        circlePaint = Paint().apply {
            this.isAntiAlias = true
            this.color = ContextCompat.getColor(context, android.R.color.white)
        }
        circleStrokePaint = Paint().apply {
            this.isAntiAlias = true
            this.color = ContextCompat.getColor(context, R.color.colorAccent)
        }
    }

    constructor(context: Context, attr: AttributeSet): super(context, attr) {
        paint = Paint().apply {
            this.isAntiAlias = true
            this.strokeWidth = paintWidth
            this.color = ContextCompat.getColor(context, R.color.mediumGray)
        }
        circlePaint = Paint().apply {
            this.isAntiAlias = true
            this.color = ContextCompat.getColor(context, android.R.color.white)
        }
        circleStrokePaint = Paint().apply {
            this.isAntiAlias = true
            this.color = ContextCompat.getColor(context, R.color.colorAccent)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer division drops the odd pixel, e.g. a width of 25 gives a centerX of 12.
        val centerX = (measuredWidth / 2).toFloat()
        // The line starts at the circle center rather than at the top, so the circles drawn next
        // cover its upper end.
        canvas.drawLine(centerX, strokeRadio, centerX, measuredHeight.toFloat(), paint)
        canvas.drawCircle(centerX, strokeRadio, strokeRadio, circleStrokePaint)
        // Drawn after the accent circle so the white circle sits on top; when radio is smaller
        // than strokeRadio the accent shows as a ring around it.
        canvas.drawCircle(centerX, strokeRadio, radio, circlePaint)
    }
}
