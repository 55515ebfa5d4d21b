/*
 * Drives EosUiSlider under Robolectric with synthetic touch drags, then checks which callback
 * fired and which title the slider shows. Each test builds a fresh slider inside a started
 * activity. It drags with down, move and up events, then idles the main looper so posted work
 * finishes before the assertions run.
 */
package eos.uptrade.ui_components

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EosUiSliderTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private val completed = mutableListOf<String>()

    private fun slider(): EosUiSlider {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val slider = EosUiSlider(activity).apply {
            forwardText = "Einchecken"
            reverseText = "Auschecken"
            callback = object : EosUiSlider.Callback {
                override fun onSlideCompleted() { completed += "forward" }
                override fun onReverseSlideCompleted() { completed += "reverse" }
            }
        }
        // The slider is 400 by 56 pixels, so the drag positions below are measured against a
        // 400-pixel track.
        activity.setContentView(slider, ViewGroup.LayoutParams(400, 56))
        // Idles the looper so layout is done before any touch arrives.
        shadowOf(activity.mainLooper).idle()
        return slider
    }

    private fun EosUiSlider.drag(fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        // All three events share one timestamp. y = 28 is half the 56-pixel height, so every touch
        // lands on the slider.
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
            dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 28f, 0))
        }
        shadowOf(context.mainLooper).idle()
    }

    private val EosUiSlider.title get() = findViewById<TextView>(R.id.eos_ui_slider_text)!!.text.toString()

    @Test
    fun slidingPastTheSnapPointCompletesAndTurnsToReverse() {
        val slider = slider()

        // Dragging from 10 to 390 covers nearly the whole 400-pixel width.
        slider.drag(10f, 390f)

        assertEquals(listOf("forward"), completed)
        assertEquals("Auschecken", slider.title)
    }

    @Test
    fun shortSlideSpringsBackWithoutCompleting() {
        val slider = slider()

        // Dragging to 200 is halfway across, and the test expects this to stop short of
        // completion.
        slider.drag(10f, 200f)

        assertEquals(emptyList<String>(), completed)
        assertEquals("Einchecken", slider.title)
    }
}
