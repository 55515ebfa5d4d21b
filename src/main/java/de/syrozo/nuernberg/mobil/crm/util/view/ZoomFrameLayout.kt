package de.syrozo.nuernberg.mobil.crm.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import de.syrozo.nuernberg.mobil.crm.util.noop
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Allows for zooming and panning of its child, which is a single [View].
 *
 * Click on the child is also possible.
 *
 * TODO: make visible that the contained image can be zoomed / make sure it does not get scaled on load
 * TODO: controlling of scale and translations with YY_AXIS
 * TODO: it does not work to zoom with one finger
 */

class ZoomFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle),
        ScaleGestureDetector.OnScaleGestureListener,
        GestureDetector.OnGestureListener {

    private var dx = 0f
    private var dy = 0f
    private var scale = 1.0f

    private var startX = 0f
    private var startY = 0f

    // to make the panning of the view consistent between gestures
    private var prevDx = 0f
    private var prevDy = 0f

    private var mode = Mode.NONE

    private var lastScaleFactor = 0f

    private var clickListener: () -> Unit = {}


    init {
        val scaleDetector = ScaleGestureDetector(context, this)
        val gestureDetector = GestureDetector(context, this)

        // don't forget to set the receivers as true
        setOnTouchListener { _, event ->
            when (event.action.and(MotionEvent.ACTION_MASK)) {
                MotionEvent.ACTION_DOWN -> {
                    mode = Mode.DRAG
                    // Keeps panning continuous between gestures: with prevDx 50 and a touch at x
                    // 200, startX is 150, so moving to 210 gives dx 60 instead of jumping to 10.
                    startX = event.x - prevDx
                    startY = event.y - prevDy
                }
                MotionEvent.ACTION_MOVE -> {
                    if (mode == Mode.DRAG) {
                        dx = event.x - startX
                        dy = event.y - startY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    mode = Mode.NONE
                    // Only a full release stores the translation that the next press continues
                    // from.
                    prevDx = dx
                    prevDy = dy
                }
                // When one finger of a pinch lifts, the remaining finger does not pan until a new
                // press.
                MotionEvent.ACTION_POINTER_UP -> {
                    mode = Mode.NONE
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    mode = Mode.ZOOM
                }
            }

            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)


            // Stops the parent from intercepting, such as a scrolling container, while this view
            // pans or zooms.
            if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM) {
                parent.requestDisallowInterceptTouchEvent(true)
                applyScaleAndTranslation()
            }
            // Consuming every event is what keeps later MOVE and UP events arriving here.
            true
        }
    }

    fun setOnClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    override fun onScaleBegin(scaleDetector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScale(scaleDetector: ScaleGestureDetector): Boolean {
        val scaleFactor = scaleDetector.scaleFactor
        // A factor whose sign differs from the last applied one is skipped and resets
        // lastScaleFactor to 0, so the next factor is accepted.
        if (lastScaleFactor == 0f || (sign(scaleFactor) == sign(lastScaleFactor))) {
            scale *= scaleFactor
            // Clamped to 0.5..4.0: a scale of 3.5 times a factor of 1.5 gives 5.25, stored as 4.0.
            scale = max(MIN_ZOOM, min(scale, MAX_ZOOM))
            lastScaleFactor = scaleFactor
        } else {
            lastScaleFactor = 0f
        }
        return true
    }

    override fun onScaleEnd(scaleDetector: ScaleGestureDetector) {
        noop()
    }

    /**
     * Only the first child is transformed, and at least one child must exist.
     */
    private fun applyScaleAndTranslation() = getChildAt(0).apply {
        scaleX = scale
        scaleY = scale
        translationX = dx
        translationY = dy
    }

    // don't know if this is the best way to trigger the clicks.... there is not (super simple)
    // function on touch listener that would consume that as a click (with big movement on screen
    // would still be a click...?)
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        clickListener()
        return true
    }

    override fun onShowPress(e: MotionEvent) {
        noop()
    }

    override fun onDown(e: MotionEvent): Boolean = false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    override fun onLongPress(e: MotionEvent) {
        noop()
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

    private enum class Mode {
        NONE,
        DRAG,
        ZOOM
    }

    companion object {
        private const val MAX_ZOOM = 4.0f
        private const val MIN_ZOOM = 0.5f
    }

}
