/*
 * Draws a ticket-shaped outline behind the children of a ConstraintLayout: rounded corners on the
 * left, elliptical notches cut into the top and bottom of the right edge, and a dashed line
 * between the notches. Sizes and colors start as dp defaults, and init replaces them with
 * styleable attributes. Each setter calls invalidate. The paints, rectangles and path are refilled
 * in custom getters on every read, so they always use the current width and height. dispatchDraw
 * fills the path, strokes it, draws the dashes, and then draws the children on top.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout

import de.syrozo.nuernbergmobil.R

class TicketTearOffLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both secondary constructors chain to the primary one with defStyleAttr 0, so XML inflation
     * reaches init with the given attrs.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @Dimension
    private var cornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
        set(value) {
            field = value
            // Every dimension and color setter invalidates the view, because the getters below
            // read these fields only when the next draw happens.
            invalidate()
        }

    private val cornerDiameter
        get() = cornerRadius * 2

    /**
     * Half the width of each right-edge notch: each notch ellipse is 2r wide but only 1.68r tall.
     */
    @Dimension
    private var tearOffRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics)
        set(value) {
            field = value
            invalidate()
        }

    private val tearOffDiameter
        get() = tearOffRadius * 2

    @Dimension
    private var pathStrokeWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
        set(value) {
            field = value
            invalidate()
        }

    private val pathStrokeRadius
        get() = pathStrokeWidth / 2

    @ColorInt
    var pathStrokeColor = context.resources.getColor(R.color.blue, context.theme)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The getter rewrites the same Paint on every read, so setter changes take effect on the next
     * draw without allocating a Paint per frame.
     */
    private var paint = Paint()
        get() = field.apply {
            color = pathStrokeColor
            strokeWidth = pathStrokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

    @ColorInt
    var ticketBackgroundColor = context.resources.getColor(R.color.blue, context.theme)
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint = Paint()
        get() = field.apply {
            color = ticketBackgroundColor
            style = Paint.Style.FILL
            isAntiAlias = true
            // Alpha is set after color because setting a color also sets its alpha; 20 of 255
            // turns the fill into a faint tint.
            alpha = 20
        }

    @Dimension
    private var dashGap =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics)
        set(value) {
            field = value
            invalidate()
        }

    @Dimension
    private var dashWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
        set(value) {
            field = value
            invalidate()
        }

    private var dashAlpha = 0.6f
        set(value) {
            field = value
            invalidate()
        }

    private val dashPaint = Paint()
        get() = field.apply {
            color = pathStrokeColor
            strokeWidth = pathStrokeWidth
            style = Paint.Style.STROKE
            // Also set after color; the default dashAlpha 0.6 gives (255 × 0.6).toInt() = 153.
            alpha = (255 * dashAlpha).toInt()
            isAntiAlias = true
            // Intervals are dashWidth on and dashGap off, with a phase of dashWidth/2, so the line
            // starts halfway into a dash (defaults 6dp, 3dp and 3dp).
            pathEffect = DashPathEffect(
                floatArrayOf(
                    dashWidth,
                    dashGap
                ), dashWidth / 2
            )
        }

    //total height minus bottom-corner diameter
    private val cleanHeight get() = this.height - cornerDiameter

    //total width minus right-side torn-out part diameter
    private val cleanWidth get() = this.width - tearOffDiameter

    /**
     * Ellipse for the top notch, with s as half the stroke width: x runs from width − 2r − s to
     * width − s, and y runs from s − 0.84r to s + 0.84r. With r = 14dp the notch reaches 11.76dp
     * into the view.
     */
    private val tearOffTopRect = RectF()
        get() = field.apply {
            left = cleanWidth - pathStrokeRadius
            top = -(tearOffDiameter / 2 * 0.84f) + pathStrokeRadius
            right = this@TicketTearOffLayout.width - pathStrokeRadius
            bottom = (tearOffDiameter / 2 * 0.84f) + pathStrokeRadius
        }

    /**
     * The same ellipse centered on the bottom edge at y = height, with no half-stroke offset.
     */
    private val tearOffBottomRect = RectF()
        get() = field.apply {
            left = cleanWidth - pathStrokeRadius
            top = this@TicketTearOffLayout.height - (tearOffDiameter / 2 * 0.84f)
            right = this@TicketTearOffLayout.width - pathStrokeRadius
            bottom = this@TicketTearOffLayout.height + (tearOffDiameter / 2 * 0.84f)
        }

    private val topLeftRect = RectF()
        get() = field.apply {
            left = pathStrokeRadius
            top = pathStrokeRadius
            right = cornerDiameter + pathStrokeRadius
            bottom = cornerDiameter + pathStrokeRadius
        }

    /**
     * Box for the bottom-left corner arc, 2 × cornerRadius tall, ending half a stroke above the
     * bottom so the stroke stays inside the view.
     */
    private val bottomLeftTopRect = RectF()
        get() = field.apply {
            left = pathStrokeRadius
            top = cleanHeight - pathStrokeRadius
            right = cornerDiameter + pathStrokeRadius
            bottom = this@TicketTearOffLayout.height - pathStrokeRadius
        }

    init {
        // Each attribute that is present overrides the value from its property initializer; the
        // background default here is lightGray rather than blue.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TicketTearOffLayout)
        cornerRadius = typedArray.getDimension(
            R.styleable.TicketTearOffLayout_cornerRadius,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                context.resources.displayMetrics
            )
        )
        tearOffRadius = typedArray.getDimension(
            R.styleable.TicketTearOffLayout_tearOffCornerRadius,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                14f,
                context.resources.displayMetrics
            )
        )
        pathStrokeWidth = typedArray.getDimension(
            R.styleable.TicketTearOffLayout_strokeWidth,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                context.resources.displayMetrics
            )
        )
        pathStrokeColor = typedArray.getColor(
            R.styleable.TicketTearOffLayout_strokeColor,
            context.resources.getColor(R.color.blue, context.theme)
        )
        dashGap = typedArray.getDimension(
            R.styleable.TicketTearOffLayout_dashGap,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3f,
                context.resources.displayMetrics
            )
        )
        dashWidth = typedArray.getDimension(
            R.styleable.TicketTearOffLayout_dashWidth,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                context.resources.displayMetrics
            )
        )
        ticketBackgroundColor = typedArray.getColor(
            R.styleable.TicketTearOffLayout_ticketBackgroundColor,
            context.resources.getColor(R.color.lightGray, context.theme)
        )
        dashAlpha = typedArray.getFloat(R.styleable.TicketTearOffLayout_dashAlpha, 0.6f)
        // Returns the TypedArray to the shared pool, so it must come after the last read.
        typedArray.recycle()
    }

    /**
     * Rebuilt from reset() on every read. It runs from the top right, leftward along the top, down
     * the left side and rightward along the bottom.
     */
    private val borderPath = Path()
        get() = field.apply {
            reset()
            moveTo(this@TicketTearOffLayout.width.toFloat(), pathStrokeRadius) //top right
            // A positive sweep turns clockwise, so sweeping 0° to 180° traces the lower half of
            // the top ellipse, a notch that dips into the view.
            arcTo(tearOffTopRect, 0f, 180f)
            lineTo(cornerDiameter - pathStrokeRadius, pathStrokeRadius)
            // A negative sweep from 270° (top) back to 180° (left) rounds the top-left corner.
            arcTo(topLeftRect, 270f, -90f)
            lineTo(pathStrokeRadius, cleanHeight - pathStrokeRadius)
            // The sweep from 180° (left) to 90° (bottom) rounds the bottom-left corner.
            arcTo(
                bottomLeftTopRect,
                180f,
                -90f
            )
            lineTo(
                cleanWidth - pathStrokeRadius,
                this@TicketTearOffLayout.height - pathStrokeRadius
            )
            // Sweeping 180° through 270° to 360° traces the upper half of the bottom ellipse, a
            // notch rising into the view.
            arcTo(tearOffBottomRect, 180f, 180f)
            // The path ends just past the right edge and is never closed. The stroke therefore
            // leaves the right edge open, while the fill closes back to the start point.
            lineTo(
                this@TicketTearOffLayout.width + pathStrokeRadius,
                this@TicketTearOffLayout.height - pathStrokeRadius
            )
        }

    /**
     * Drawing in dispatchDraw still runs when a ViewGroup skips onDraw, which it does by default.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawPath(borderPath, backgroundPaint)
        // The dashed line below starts at the top notch's center y (half a stroke) plus 1.2r,
        // which clears the 0.84r notch depth by 0.36r. It ends the same distance above the bottom
        // notch.
        canvas.drawPath(borderPath, paint)
        // dashed tear-off line between the top and bottom cut-outs
        canvas.drawLine(
            tearOffTopRect.centerX(),
            tearOffTopRect.centerY() + tearOffRadius * 1.2f,
            tearOffBottomRect.centerX(),
            tearOffBottomRect.centerY() - tearOffRadius * 1.2f,
            dashPaint
        )
        // Children are drawn last, so they sit above the outline and the dashes.
        super.dispatchDraw(canvas)
    }


}
