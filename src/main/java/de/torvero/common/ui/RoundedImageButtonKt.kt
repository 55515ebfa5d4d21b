package de.torvero.common.ui

import android.graphics.Color
import android.view.ViewTreeObserver

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

import de.torvero.common.R

fun RoundedImageButton.badgeNotification(
    shouldShow: Boolean = true,
    number: Int = 0,
    badgeTextColor: Int = Color.WHITE,
    badgeBackgroundColor: Int = this.resources.getColor(R.color.blue, context.theme)
) {
    // The button carries one badge, its frame's foreground once attached; until then each call
    // makes one, and the last call's is attached last.
    val badgeDrawable = binding.root.foreground as? BadgeDrawable ?: BadgeDrawable.create(context)
    // Zero or negative numbers give a plain dot badge, with its own offsets.
    if (number > 0) {
        badgeDrawable.number = number
        badgeDrawable.horizontalOffsetWithText = 20
        badgeDrawable.verticalOffsetWithText = 15
    } else {
        badgeDrawable.horizontalOffset = 10
        badgeDrawable.verticalOffset = 10
    }
    // Hidden, it draws nothing (its visibility follows the button's, which sets it on each change).
    badgeDrawable.alpha = if (shouldShow) 255 else 0
    badgeDrawable.backgroundColor = badgeBackgroundColor
    badgeDrawable.badgeTextColor = badgeTextColor
    // Waits for a layout pass so the badge is placed against the button's measured bounds.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            BadgeUtils.attachBadgeDrawable(
                badgeDrawable, this@badgeNotification.binding.imageButton,
                this@badgeNotification.binding.root
            )
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}
