/*
 * Draws route station markers into a square whose side is twice strokeRadius, and turns drawables
 * into bitmaps for map icons. The marker paints a white outer shape first and the coloured inner
 * shape over it. The white then shows as a ring strokeRadius minus radius wide. Reading bitmap
 * renders into a new bitmap each time.
 */
package de.torvero.common.ui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A station marker of a route on the map: a white-ringed dot in the leg's [color] ([isCircle]), or
 * a badge with the leg's [text] in [fontColor], square-cornered when [isRectangle]. Its size is
 * twice [strokeRadius]; [bitmap] renders it.
 */
open class RouteStationMarkerDrawable(
    private val color: Int,
    private val radius: Int,
    private val strokeRadius: Int,
    private val isCircle: Boolean,
    private val text: String? = null,
    private val isRectangle: Boolean = false,
    private val fontColor: Int = Color.WHITE,
) : Drawable() {

    /**
     * Drawing ignores the bounds and uses this size from the origin. For example, strokeRadius 12
     * gives a 24 px square centred at 12.
     */
    private val size = strokeRadius * 2

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        setColor(Color.WHITE)
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        setColor(color)
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        setColor(fontColor)
        textAlign = Paint.Align.CENTER
        // The text size equals radius in pixels, so the label scales with the inner shape.
        textSize = radius.toFloat()
    }

    override fun draw(canvas: Canvas) {
        val center = size / 2f
        if (isCircle) {
            canvas.drawCircle(center, center, strokeRadius.toFloat(), strokePaint)
            canvas.drawCircle(center, center, radius.toFloat(), fillPaint)
        } else {
            val outer = RectF(0f, 0f, size.toFloat(), size.toFloat())
            // The inner shape is inset by the ring width on every side. For example, strokeRadius
            // 12 and radius 9 give inset 3, so the inner square spans 3 to 21.
            val inset = (strokeRadius - radius).toFloat()
            val inner = RectF(inset, inset, size - inset, size - inset)
            // Badges get a corner of half the radius, so radius 9 gives 4.5; rectangles get 0. The
            // outer and inner shapes share the same corner.
            val corner = if (isRectangle) 0f else radius / 2f
            canvas.drawRoundRect(outer, corner, corner, strokePaint)
            canvas.drawRoundRect(inner, corner, corner, fillPaint)
            text?.let {
                // Ascent is negative, so this moves the baseline down to centre the glyphs
                // vertically. For example, ascent -10 and descent 3 put the baseline at center
                // plus 3.5.
                val baseline = center - (textPaint.descent() + textPaint.ascent()) / 2f
                canvas.drawText(it, center, baseline, textPaint)
            }
        }
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        fillPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the fill is filtered; the white ring and the text keep their colours.
        fillPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    val bitmap: Bitmap
        get() = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also {
            draw(Canvas(it))
        }
}

/**
 * Renders the drawable into a bitmap of [size] pixels square, or of its intrinsic size.
 */
fun Drawable.getMarkerIconFromDrawable(size: Int? = null): Bitmap {
    // A drawable with no intrinsic size reports -1. Raising it to 1 keeps createBitmap from
    // getting a size it rejects.
    val width = size ?: intrinsicWidth.coerceAtLeast(1)
    val height = size ?: intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The bounds cover the whole bitmap, so drawables that paint into their bounds fill it. Size
    // 48 gives bounds 0, 0, 48, 48.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun getMarkerIconFromDrawable(drawable: Drawable): Bitmap = drawable.getMarkerIconFromDrawable()
