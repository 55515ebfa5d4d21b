/*
 * Draws one stop marker of a route timeline: a centered dot with line segments above and/or below
 * it. Before showing the view, the caller must pick its role with initStart, initItem or
 * initDestination. Each of these sets the shared state (the departure and destination flags, the
 * dot color and circleRadius) and then calls invalidate. onDraw reads that state: a start marker
 * has no upper segment and gets a white center, a destination has no lower segment, and an
 * intermediate stop has both. If no init method has been called, circleRadius is 0, so only the
 * two line segments appear.
 */
package de.torvero.departure.view.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Style.FILL
import android.graphics.Paint.Style.STROKE
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.torvero.departure.R

class IntermediateStationIndicator : View {

    private val paint: Paint
    private val circlePaint: Paint
    private val circleWhitePaint: Paint
    /**
     * getDimension keeps fractional pixels, unlike an integer offset.
     */
    private val intermediateStartCircleRadius = resources.getDimension(R.dimen.intermediateStartCircleRadius)
    private val intermediateCircleRadius = resources.getDimension(R.dimen.intermediateCircleRadius)
    /**
     * Set by the init methods; it decides both the dot size and where the line segments stop short
     * of the dot.
     */
    private var circleRadius = 0f
    /**
     * Resolved in property initializers, which run after the super call, so context is already
     * available here.
     */
    private val startDotColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val indicatorColor = ContextCompat.getColor(context, R.color.darkGray)
    private val destinationDotColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val lineColor = ContextCompat.getColor(context, R.color.darkGray)

    /**
     * Set only through the init methods; read by drawLine to decide which parts are drawn.
     */
    private var departure = false
    private var destination = false

    constructor(context: Context) : super(context) {
        paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.intermediateLineWidth)
            color = lineColor
        }
        circlePaint = Paint().apply {
            isAntiAlias = true
        }
        circleWhitePaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = FILL
            strokeWidth = intermediateCircleRadius
        }
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        paint = Paint().apply {
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.intermediateLineWidth)
            color = lineColor
        }
        circlePaint = Paint().apply {
            isAntiAlias = true
        }
        circleWhitePaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = FILL
            strokeWidth = intermediateCircleRadius
        }
    }

    /**
     * Makes a ring for the first stop: an accent dot with the start radius, overlaid in drawLine
     * by a white dot of intermediateCircleRadius.
     */
    fun initStart() {
        departure = true
        destination = false
        paint.style = STROKE
        circlePaint.color = startDotColor
        circlePaint.strokeWidth = intermediateStartCircleRadius
        circleRadius = intermediateStartCircleRadius
        invalidate()
    }

    /**
     * A plain dark gray dot, with lines drawn above and below it.
     */
    fun initItem() {
        departure = false
        destination = false
        paint.style = FILL
        circlePaint.color = indicatorColor
        circlePaint.strokeWidth = intermediateCircleRadius
        circleRadius = intermediateCircleRadius
        invalidate()
    }

    /**
     * An accent dot of the normal size, with only the upper line drawn.
     */
    fun initDestination() {
        departure = false
        destination = true
        paint.style = FILL
        circlePaint.color = destinationDotColor
        circlePaint.strokeWidth = intermediateCircleRadius
        circleRadius = intermediateCircleRadius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLine(canvas)
    }

    private fun drawLine(canvas: Canvas) {
        val height = measuredHeight
        val width = measuredWidth
        val centerX = (width / 2).toFloat()
        // Integer halves, e.g. a height of 60 and a width of 21 give a center of (10, 30).
        val centerY = (height / 2).toFloat()
        canvas.drawCircle(centerX, centerY, circleRadius, circlePaint)
        if(departure) {
            // The white dot is drawn after the colored dot so it covers the center and leaves a
            // ring.
            canvas.drawCircle(centerX, centerY, intermediateCircleRadius, circleWhitePaint)
        }
        if (!departure) {
            // Starts 5 pixels above the top edge so the segment fully reaches the edge. With a
            // height of 60 and a radius of 4, it runs from -5 to 26.
            canvas.drawLine(centerX, -5f, centerX, centerY - circleRadius, paint)
        }
        if (!destination) {
            // With the same numbers, this lower segment runs from 34 to 65, ending 5 pixels past
            // the bottom edge.
            canvas.drawLine(centerX, centerY + circleRadius, centerX, height.toFloat() + 5, paint)
        }
    }
}
