/*
 * Switches an activity's status bar between a transparent, edge-to-edge mode and an opaque mode,
 * chosen through makeTransparentStatusBar. Each mode sets the window flags, the bar color and the
 * icon appearance. It then toggles fitsSystemWindows on the first child of the content view and
 * requests insets again, so that view's padding follows the mode. isStatusBarTranslucent reads the
 * mode back by checking whether the bar color is transparent.
 */
package de.lorrerel.shared.utils.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

import de.lorrerel.shared.R

@Suppress("DEPRECATION")
private fun Activity.transparentStatusBar() {
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = Color.TRANSPARENT
        // The layout flags let content draw behind the status bar, and the light-bar flag gives it
        // dark icons.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    // Adjust padding
    (window.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0)?.let { rootView ->
        rootView.fitsSystemWindows = false
        ViewCompat.requestApplyInsets(rootView)
    }
}

@Suppress("DEPRECATION")
fun Activity.opaqueStatusBar() {
    window.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = getColor(R.color.shared_white)
        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            // In night mode the icons stay light; otherwise they turn dark to show on the white
            // bar.
            isAppearanceLightStatusBars = !isNightMode(this@opaqueStatusBar)
        }
        decorView.systemUiVisibility = if (isNightMode(this@opaqueStatusBar)) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    // Adjust padding
    (window.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0)?.let { rootView ->
        rootView.fitsSystemWindows = true
        ViewCompat.requestApplyInsets(rootView)
    }
}

fun Activity.makeTransparentStatusBar(isTransparent: Boolean) {
    when {
        isTransparent -> transparentStatusBar()
        else -> opaqueStatusBar()
    }
}

@Suppress("DEPRECATION")
fun Activity.isStatusBarTranslucent() = window.statusBarColor == Color.TRANSPARENT
