package de.syrozo.nuernbergmobil.core.util

import android.graphics.Rect
import android.view.View

/**
 * The callback fires only when the visibility changes. This listener is never removed.
 */
fun View.checkKeyboard(onKeyboardVisibilityChanged: (b: Boolean) -> Unit) {
    // Each call keeps its own flag, which starts as closed.
    var isKeyboardShowing = false

    viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()

        getWindowVisibleDisplayFrame(r)

        val screenHeight = rootView.height

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - r.bottom

        // For example, with a 2000 px root, the keyboard counts as open when the gap exceeds 300
        // px.
        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
            // keyboard is opened
            if (!isKeyboardShowing) {
                isKeyboardShowing = true
                onKeyboardVisibilityChanged(true)
            }
        } else {
            // keyboard is closed
            if (isKeyboardShowing) {
                isKeyboardShowing = false
                onKeyboardVisibilityChanged(false)
            }
        }
    }
}
