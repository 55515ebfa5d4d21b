/*
 * Paints a tinted panel and an outline behind its children: the outline runs along the top, down
 * the right side through two rounded corners and along the bottom, leaving the left edge open.
 * Corner radius, stroke width and both colors come from XML attributes in the three-argument
 * constructor, and each setter invalidates. The path, corner boxes and paints are rebuilt by
 * getters on every draw from the current width and height, reusing one Path, two RectF and two
 * Paint objects.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import de.syrozo.nuernbergmobil.R

class TicketDescriptionLayout : ConstraintLayout {

    private var cornerRadius: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
        set(value) {
            field = value
            invalidate()
        }

    private var pathStrokeWidth: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
        set(value) {
            field = value
            invalidate()
        }

    var pathStrokeColor: Int =
        context.resources.getColor(R.color.blue, context.theme)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The initializer picks blue, but the constructor replaces it with the attribute value, or
     * light gray when the attribute is absent.
     */
    var ticketBackgroundColor: Int =
        context.resources.getColor(R.color.blue, context.theme)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A stroke straddles its path, so the outline is inset by half the stroke width to stay inside
     * the view; a 2 px stroke gives an inset of 1.
     */
    private val pathStrokeRadius get() = pathStrokeWidth / 2


    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        context.obtainStyledAttributes(attrs, R.styleable.TicketDescriptionLayout).apply {
            cornerRadius = getDimension(
                R.styleable.TicketDescriptionLayout_cornerRadius,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context.resources.displayMetrics
                )
            )

            pathStrokeWidth = getDimension(
                R.styleable.TicketDescriptionLayout_strokeWidth,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    context.resources.displayMetrics
                )
            )

            pathStrokeColor = getColor(
                R.styleable.TicketDescriptionLayout_strokeColor,
                context.resources.getColor(R.color.blue, context.theme)
            )

            ticketBackgroundColor = getColor(
                R.styleable.TicketDescriptionLayout_ticketBackgroundColor,
                context.resources.getColor(R.color.lightGray, context.theme)
            )

            // Recycle only after the last read from the typed array.
            recycle()
        }
    }

    private val cornerDiameter get() = cornerRadius * 2

    private val strokePaint = Paint()
    /**
     * Color is set before alpha because setting a color replaces the alpha; alpha 20 of 255 makes
     * the fill about 8% opaque, whatever alpha the color has.
     */
    private val backgroundPaint get() = fillPaint.apply {
        color = ticketBackgroundColor
        style = Paint.Style.FILL
        isAntiAlias = true
        alpha = 20
    }

    private val cleanHeight get() = height - cornerDiameter
    private val cleanWidth get() = width - cornerDiameter

    private val paint
        get() = strokePaint.apply {
            color = pathStrokeColor
            strokeWidth = pathStrokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

    private val fillPaint = Paint()
    private val topRightBounds = RectF()
    /**
     * With width 200, corner radius 8 and stroke 2: cleanWidth is 184 and the box spans (183, 1)
     * to (199, 17), so the arc meets the top inset line y = 1 and the right inset line x = 199.
     */
    private val topRightRect
        get() = topRightBounds.apply {
            left = cleanWidth - pathStrokeRadius
            top = pathStrokeRadius
            right = cleanWidth + cornerDiameter - pathStrokeRadius
            bottom = cornerDiameter + pathStrokeRadius
        }

    private val bottomRightBounds = RectF()
    private val bottomRightRect
        get() = bottomRightBounds.apply {
            left = cleanWidth - pathStrokeRadius
            top = cleanHeight - pathStrokeRadius
            right = cleanWidth + cornerDiameter - pathStrokeRadius
            bottom = cleanHeight + cornerDiameter - pathStrokeRadius
        }

    private val pathBuffer: Path = Path()

    // Outline open on the left edge, with rounded top-right and bottom-right corners
    private val path
        get() = pathBuffer.apply {
            reset()
            moveTo(0f, pathStrokeRadius)
            // This stops at 176, but arcTo adds a straight segment to the arc's start at (191, 1)
            // in the 200-wide example, so the top edge stays continuous.
            lineTo(cleanWidth - cornerDiameter / 2, pathStrokeRadius)
            arcTo(topRightRect, 270f, 90f)
            lineTo(width - pathStrokeRadius, cleanHeight)
            arcTo(bottomRightRect, 0f, 90f)
            // The path stays open; the stroke skips the left edge, while the fill treats the path
            // as closed along x = 0.
            lineTo(0f, height - pathStrokeRadius)
        }

    /**
     * Both layers are drawn before super.dispatchDraw, so the children appear on top of the panel.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawPath(path, backgroundPaint)
        canvas.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

}
