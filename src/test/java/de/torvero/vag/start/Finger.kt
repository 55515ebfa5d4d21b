package de.torvero.vag.start

import android.graphics.PointF
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import java.time.Duration
import kotlin.math.abs
import org.robolectric.Shadows.shadowOf

/**
 * A finger on the screen: a touch down and up at a point of a window, or a drag up, which its views take through
 * their own touch handling (the map view's gestures, a text's movement method, a sheet's behaviour), and the places it
 * touches on a map and in a text.
 */
object Finger {

    /** Touches [view]'s window at the point ([x], [y]) of [view]; a [long] touch is held past the long-press time. */
    fun touch(view: View, x: Float, y: Float, long: Boolean = false) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        fun event(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0)
        view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        val hold = if (long) ViewConfiguration.getLongPressTimeout() + 100L else 50L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
        view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
    }

    /**
     * Drags [view] by the middle of its part on screen straight up to the top of its window, as a finger does: a touch
     * down, a move of 16 pixels each frame and up, which its window takes through its own touch handling (a sheet's
     * behaviour, which takes the drag once the finger is past the touch slop over the sheet).
     */
    fun drag(view: View) {
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val down = SystemClock.uptimeMillis()
        fun event(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, shown.exactCenterX(), y, 0)
        var y = shown.exactCenterY()
        view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, y))
        while (y > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            y = maxOf(y - 16, 0f)
            view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, y))
        }
        view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, y))
    }

    /** The map, once it is ready. */
    fun map(view: MapView): MapboxMap? {
        var map: MapboxMap? = null
        view.getMapAsync { map = it }
        return map
    }

    /**
     * The map's markers that lie in its view, with the places a finger touches them at: on the marker, a few pixels
     * off it away from the markers nearest to it and clear of the views laid over the map (an info window), as a
     * finger takes the part of a marker that nothing else covers.
     */
    fun markers(view: MapView): List<Pair<Marker, PointF>> = map(view)?.let { map ->
        @Suppress("DEPRECATION")
        val places = map.markers.map { it to map.projection.toScreenLocation(it.position) }
            .filter { (_, at) -> at.x in 0f..view.width.toFloat() && at.y in 0f..view.height.toFloat() }
        val over = (1 until view.childCount).map { view.getChildAt(it) }.filter { it.isShown }
            .map { Rect().apply { it.getHitRect(this) } }
        val offsets = listOf(0f, -4f, 4f)
        places.map { (marker, at) ->
            val others = places.filter { it.first != marker }.map { it.second }
            marker to offsets.flatMap { dx -> offsets.map { dy -> PointF(at.x + dx, at.y + dy) } }
                .filter { touch -> over.none { it.contains(touch.x.toInt(), touch.y.toInt()) } }
                .maxByOrNull { touch -> others.minOfOrNull { maxOf(abs(it.x - touch.x), abs(it.y - touch.y)) } ?: 0f }
        }.mapNotNull { (marker, touch) -> touch?.let { marker to it } }
    }.orEmpty()

    /** The place of the map's camera target in its view: the middle of the map that its padding leaves free. */
    fun middle(view: MapView): PointF? = map(view)?.let { it.projection.toScreenLocation(it.cameraPosition.target!!) }

    /** The place in [view] of the first [part] of its text, or its middle. */
    fun place(view: TextView, part: String?): PointF {
        val layout = view.layout
        val start = part?.let { view.text.indexOf(it) }?.takeIf { it >= 0 }
        if (layout == null || start == null) return PointF(view.width / 2f, view.height / 2f)
        val line = layout.getLineForOffset(start)
        val last = minOf(start + part.length, layout.getLineEnd(line)) - 1
        val x = (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(last.coerceAtLeast(start))) / 2 + 1
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
        return PointF(view.totalPaddingLeft + x - view.scrollX, view.totalPaddingTop + y - view.scrollY)
    }
}
