/*
 * Draws a route-line marker: a vertical line from the bottom edge up to strokeRadio, a horizontal
 * line from there to the right edge, and at the bottom a ring made of a filled accent disk with a
 * smaller white disk on top.
 */
package de.torvero.route.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.torvero.route.R

class RouteIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val paintWidth = resources.getDimensionPixelOffset(R.dimen.routeIndicatorStrokeWidth).toFloat()
    private val strokeRadio = resources.getDimensionPixelOffset(R.dimen.routeIndicatorStrokeRadio).toFloat()
    private val paint = Paint().apply {
        this.isAntiAlias = true
        this.strokeWidth = paintWidth
        this.color = ContextCompat.getColor(context, R.color.mediumGray)
    }
    private val circlePaint = Paint().apply {
        this.isAntiAlias = true
        this.color = ContextCompat.getColor(context, android.R.color.white)
    }
    private val circleStrokePaint = Paint().apply {
        this.isAntiAlias = true
        this.color = ContextCompat.getColor(context, R.color.colorAccent)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centreX = measuredWidth / 2
        canvas.drawLine(centreX.toFloat(), measuredHeight.toFloat(), centreX.toFloat(), strokeRadio, paint)
        // Starts half a stroke left of centre so that the corner where both lines meet is filled.
        canvas.drawLine(centreX.toFloat() - paintWidth / 2, strokeRadio, measuredWidth.toFloat(), strokeRadio, paint)
        // The radius is half the width, so the disk touches both sides and the bottom; a width of
        // 30 puts the centre 15 above the bottom with radius 15, and the inner white radius is 5.
        canvas.drawCircle(centreX.toFloat(), measuredHeight.toFloat() - centreX, centreX.toFloat(), circleStrokePaint)
        canvas.drawCircle(centreX.toFloat(), measuredHeight.toFloat() - centreX, centreX.toFloat() / 3, circlePaint)
    }
}
