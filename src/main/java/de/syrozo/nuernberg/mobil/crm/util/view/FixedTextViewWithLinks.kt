package de.syrozo.nuernberg.mobil.crm.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Subclass of [TextView] that introduces a work-around for correctly handling long taps for
 * links: the touch release that ends a long click is consumed, so it does not also trigger the link.
 */
class FixedTextViewWithLinks @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : TextView(context, attrs, defStyle) {

    private var isLongClick = false
    private var extraLongClickListener: OnLongClickListener? = null

    init {
        // Consumes the release that ends a long click so onTouchEvent does not also open the link.
        // Calling setOnTouchListener later replaces this listener and loses the work-around.
        super.setOnTouchListener { view, event ->
            var result = false
            if (event.action == MotionEvent.ACTION_UP && isLongClick) {
                isLongClick = false
                result = true
            }
            // Resets on every new press, so a flag left over from a long press whose release never
            // arrived cannot swallow the next tap.
            if (event.action == MotionEvent.ACTION_DOWN) {
                isLongClick = false
            }
            if (!result) {
                result = view.onTouchEvent(event)
            }
            result
        }

    }


    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener { v ->
            isLongClick = true
            // With no listener set, the long click still counts as handled.
            extraLongClickListener?.onLongClick(v) ?: true
        }
        // called from the wrapping listener above
        extraLongClickListener = listener
    }
}
