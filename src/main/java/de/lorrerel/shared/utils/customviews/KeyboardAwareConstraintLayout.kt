/*
 * Detects the soft keyboard by comparing the root view's height with this layout's height on each
 * global layout pass. The result goes to a single callback set through onKeyboardEvent. The layout
 * listener is registered when the view is attached and removed when it is detached.
 */
package de.lorrerel.shared.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import de.lorrerel.shared.utils.extensions.dpToPx

open class KeyboardAwareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var keyboardOpened = false

    private var onKeyboardEvent: ((Boolean) -> Unit)? = null

    // A height gap of more than 200dp to the root view is taken as an open soft keyboard
    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        if (rootView.height - height > 200.dpToPx(context)) {
            // The keyboardOpened flag makes the open state fire once per transition instead of on
            // every layout pass.
            if (keyboardOpened.not()) {
                keyboardOpened = true
                onKeyboardEvent?.invoke(true)
            }
        } else {
            // Unlike the open branch, this reports false on every layout pass below the threshold,
            // not only when the keyboard closes.
            keyboardOpened = false
            onKeyboardEvent?.invoke(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
        super.onDetachedFromWindow()
    }

    /**
     * Each call replaces the previous callback, and it stays in place across detach and reattach.
     */
    fun onKeyboardEvent(block: (Boolean) -> Unit) {
        onKeyboardEvent = block
    }
}
