/*
 * Draws two small dots side by side at the view's centre to show whether content can scroll left
 * or right. Each flag picks the paint for its dot, and each setter calls invalidate so onDraw
 * repaints with the new state.
 */
package de.torvero.multi_modal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ScrollIndicatorsView : View {

    /**
     * Drives the left dot; false draws it with unfilledPaint.
     */
    var scrollToLeft: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    var scrollToRight: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private lateinit var filledPaint: Paint
    private lateinit var unfilledPaint: Paint

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Every constructor calls this, since onDraw reads both lateinit paints and would throw if
     * they were still unset.
     */
    private fun init() {
        filledPaint = Paint().apply {
            isAntiAlias = true
            color = 0xff808080.toInt()
        }

        unfilledPaint = Paint().apply {
            isAntiAlias = true
            color = 0xff000000.toInt()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Integer halves round down on odd sizes: a 101 by 41 view gives centre (50, 20), so the
        // dots sit at x 38 and 62 with a radius of 6 pixels.
        val halfWidth = width / 2
        val halfHeight = height / 2
        var x = halfWidth
        var y = halfHeight
        if (scrollToLeft) {
            canvas.drawCircle(x - 12f, y.toFloat(), 6f, filledPaint)
        } else {
            canvas.drawCircle(x - 12f, y.toFloat(), 6f, unfilledPaint)
        }
        // The right dot mirrors the left one, 12 pixels to the right of centre.
        if (scrollToRight) {
            canvas.drawCircle(x + 12f, y.toFloat(), 6f, filledPaint)
        } else {
            canvas.drawCircle(x + 12f, y.toFloat(), 6f, unfilledPaint)
        }
    }
}
