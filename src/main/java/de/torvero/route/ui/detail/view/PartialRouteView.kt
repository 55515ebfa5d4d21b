/*
 * Draws one route segment as a rounded rectangle in the given colour, with an optional centred
 * icon and optional centred text. The segment kind in contentType picks both the icon and the way
 * the outline is painted. Each public init stores the kind, colour and text, reapplies the icon
 * and paint settings, and calls invalidate. onDraw then rebuilds the shape from the current size
 * on every draw. Both constructors start as NO_CHANGE, so a view that is never initialised shows a
 * dashed outline with the no-change icon.
 */
package de.torvero.route.ui.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import de.torvero.route.R

class PartialRouteView : View {
    /**
     * Paint shared by every draw of the rectangle: the private init turns on anti-aliasing, stroke
     * style and a 6 px width, and setViewBackground may add a dash effect, remove it, or switch to
     * fill.
     */
    private var paintRect =Paint()

    private var contentType: ContentType? = ContentType.NO_CHANGE

    private var text : String? = null
    private var textColor : Int = Color.BLACK
    /**
     * Read once from resources when the view is built; every text draw uses this size.
     */
    private var fontSize : Float = resources.getDimensionPixelSize(R.dimen.partial_route_font_size).toFloat()

    private var iconDrawable: Drawable? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        paintRect.isAntiAlias = true
        paintRect.style = Paint.Style.STROKE
        paintRect.strokeWidth = 6f

        setIconDrawable()
        setViewBackground()
    }

    private fun setViewBackground(){
        // BIKE draws a solid line, Text fills the shape, and WalkWay and NO_CHANGE get dashes of
        // 20 px on and 10 px off. A null kind leaves the paint as it is.
        when (contentType) {
            ContentType.BIKE -> paintRect.pathEffect = null
            ContentType.Text -> paintRect.style = Paint.Style.FILL
            ContentType.WalkWay,
            ContentType.NO_CHANGE ->  paintRect.pathEffect = DashPathEffect(
                floatArrayOf(20F, 10F),
                1F
            )
            else -> {}
        }
    }

    private fun setIconDrawable(){
        // Text and null kinds show no icon; the drawable is reloaded on every init call.
        iconDrawable = when (contentType) {
            ContentType.WalkWay -> ContextCompat.getDrawable(context, R.drawable.ic_person)
            ContentType.BIKE -> ContextCompat.getDrawable(context, R.drawable.ic_bike)
            ContentType.NO_CHANGE -> ContextCompat.getDrawable(context, R.drawable.ic_no_change)
            else -> null
        }
    }

    /**
     * Call after inflation to set the segment kind and colour; the view redraws on its own through
     * invalidate.
     */
    fun init(contentType: ContentType?, rectangleColor: Int) {
        this.contentType = contentType
        this.paintRect.color = rectangleColor

        setIconDrawable()
        setViewBackground()

        invalidate()
    }

    /**
     * Same as the two-argument init but also stores the text and its colour; onDraw draws the text
     * only if it is not blank.
     */
    fun init(contentType: ContentType?, rectangleColor: Int, text : String?, textColor: Int) {
        this.contentType = contentType
        this.text = text
        this.textColor = textColor
        this.paintRect.color = rectangleColor

        setIconDrawable()
        setViewBackground()

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = this.width
        val h = this.height

        // Define the corner radius
        val radius = resources.getDimensionPixelSize(R.dimen.partial_route_corner_radius).toFloat()

        // Draw the partial background
        val path = Path()

        // Calculate the bounds of the rectangle, taking into account the stroke width
        val strokeWidth = paintRect.strokeWidth
        // Insetting by half the stroke keeps the line inside the view. With the 6 px stroke, left
        // and top are 3 and bottom is h - 3, while right is w + 2 because 5 is added on that side.
        val left = strokeWidth / 2
        val top = strokeWidth / 2
        val right = w - strokeWidth / 2+5
        val bottom = h - strokeWidth / 2
        val rect = RectF(left, top, right, bottom)

        // Traces the outline clockwise with straight edges joined by quarter arcs: top-right from
        // -90 to 0 degrees, bottom-right from 0 to 90, bottom-left from 90 to 180 and top-left
        // from 180 to 270, each arc inside a square of side 2 * radius.
        path.moveTo(rect.left + radius, rect.top)
        path.lineTo(rect.right - radius, rect.top)
        path.arcTo(
            RectF(
                rect.right - 2 * radius,
                rect.top,
                rect.right,
                rect.top + 2 * radius
            ), -90f, 90f
        )
        path.lineTo(rect.right, rect.bottom - radius)
        path.arcTo(
            RectF(
                rect.right - 2 * radius,
                rect.bottom - 2 * radius,
                rect.right,
                rect.bottom
            ), 0f, 90f
        )
        path.lineTo(rect.left + radius, rect.bottom)
        path.arcTo(
            RectF(
                rect.left,
                rect.bottom - 2 * radius,
                rect.left + 2 * radius,
                rect.bottom
            ), 90f, 90f
        )
        path.lineTo(rect.left, rect.top + radius)
        path.arcTo(
            RectF(
                rect.left,
                rect.top,
                rect.left + 2 * radius,
                rect.top + 2 * radius
            ), 180f, 90f
        )
        path.close()

        canvas.drawPath(path, paintRect)

        // Draw the icon
        iconDrawable?.let {
            // Centres the icon at its intrinsic size using integer maths; for w = 100 and a 24 px
            // wide icon the horizontal bounds run from 38 to 62.
            val iconLeft = (w - it.intrinsicWidth) / 2
            val iconTop = (h - it.intrinsicHeight) / 2
            val iconRight = (w + it.intrinsicWidth) / 2
            val iconBottom = (h + it.intrinsicHeight) / 2
            it.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            it.draw(canvas)
        }
        text?.let { text ->
            if (!text.isBlank()){
                // A new Paint is built on each draw, with textColor and fontSize from the last
                // init call.
                val paint = Paint()
                paint.color = textColor
                paint.textSize = fontSize
                paint.textAlign = Paint.Align.CENTER

                // ascent is negative, so subtracting half of descent + ascent moves the baseline
                // down to centre the glyphs vertically; with ascent -30 and descent 8 the baseline
                // lands at h/2 + 11.
                val baseline = h / 2f - (paint.descent() + paint.ascent()) / 2f

                canvas.drawText(text, w / 2f, baseline, paint)
            }
        }
    }
}
