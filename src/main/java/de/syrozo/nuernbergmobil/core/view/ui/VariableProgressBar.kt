package de.syrozo.nuernbergmobil.core.view.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Progressbar which is only displayed after a certain delay.
 */
class VariableProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs, 0) {
    /**
     * Set by gone() and invisible() so that an already queued delayed show does not make the view
     * visible.
     */
    private var dismissed = false
    /**
     * -1 means "not shown yet"; otherwise this is the time the view became visible.
     */
    private var startTime: Long = -1
    private var postedHide = false
    private var postedVisible = false

    private val delayedGone = Runnable {
        postedHide = false
        startTime = -1
        visibility = GONE
    }
    private val delayedInvisible = Runnable {
        postedHide = false
        startTime = -1
        visibility = INVISIBLE
    }
    private val delayedShow = Runnable {
        postedVisible = false
        if (!dismissed) {
            startTime = System.currentTimeMillis()
            visibility = VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops pending show and hide runnables so none runs across a detach or re-attach.
        removeCallbacks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks()
    }

    private fun removeCallbacks() {
        removeCallbacks(delayedGone)
        removeCallbacks(delayedInvisible)
        removeCallbacks(delayedShow)
        postedHide = false
        postedVisible = false
    }


    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showing the progress view.
     */
    @Synchronized
    fun gone() {
        dismissed = true
        removeCallbacks(delayedShow)
        postedVisible = false
        // Example: shown at 1000 ms and hidden at 1200 ms gives a diff of 200, so the view stays
        // up another 300 ms to reach MIN_SHOW_TIME.
        val diff = System.currentTimeMillis() - startTime
        if (diff >= MIN_SHOW_TIME || startTime == -1L) {
            // The progress spinner has been shown long enough
            // OR was not shown yet. If it wasn't shown yet,
            // it will just never be shown.
            visibility = GONE
        } else {
            // The progress spinner is shown, but not long enough,
            // so put a delayed message in to hide it when its been
            // shown long enough.
            if (!postedHide) {
                // postedHide keeps repeated calls from queuing a second hide.
                postDelayed(delayedGone, MIN_SHOW_TIME - diff)
                postedHide = true
            }
        }
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showing the progress view.
     */
    @Synchronized
    fun invisible() {
        dismissed = true
        removeCallbacks(delayedShow)
        postedVisible = false
        val diff = System.currentTimeMillis() - startTime
        if (diff >= MIN_SHOW_TIME || startTime == -1L) {
            // The progress spinner has been shown long enough
            // OR was not shown yet. If it wasn't shown yet,
            // it will just never be shown.
            visibility = INVISIBLE
        } else {
            // The progress spinner is shown, but not long enough,
            // so put a delayed message in to hide it when its been
            // shown long enough.
            if (!postedHide) {
                postDelayed(delayedInvisible, MIN_SHOW_TIME - diff)
                postedHide = true
            }
        }
    }

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, gone() or invisible() is called, the view is never made visible.
     */
    @Synchronized
    fun visible() {
        // Resets the show clock, which delayedShow sets again when the view actually appears. Any
        // pending hide is cancelled first.
        startTime = -1
        dismissed = false
        removeCallbacks(delayedGone)
        removeCallbacks(delayedInvisible)
        postedHide = false
        if (!postedVisible) {
            // Work that finishes within MIN_DELAY never shows the spinner at all.
            postDelayed(delayedShow, MIN_DELAY.toLong())
            postedVisible = true
        }
    }

    companion object {
        // Minimum show time in ms.
        private const val MIN_SHOW_TIME = 500
        // Delay in ms before the view is shown.
        private const val MIN_DELAY = 500
    }
}
