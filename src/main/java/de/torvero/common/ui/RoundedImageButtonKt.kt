package de.torvero.common.ui

import android.view.ViewTreeObserver

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

import de.torvero.common.R

fun RoundedImageButton.badgeNotification(
    shouldShow: Boolean = true,
    number: Int = 0,
    badgeTextColor: Int = this.resources.getColor(R.color.blue, context.theme),
    badgeBackgroundColor: Int = this.resources.getColor(R.color.blue, context.theme)
) {
    // Waits for a layout pass so the badge is placed against the button's measured bounds.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val badgeDrawable = BadgeDrawable.create(context)
            // Zero or negative numbers give a plain dot badge, with its own offsets.
            if (number > 0) {
                badgeDrawable.number = number
                badgeDrawable.horizontalOffsetWithText = 20
                badgeDrawable.verticalOffsetWithText = 15
            } else {
                badgeDrawable.horizontalOffset = 10
                badgeDrawable.verticalOffset = 10
            }
            // When hidden, the badge is still attached, only with a transparent background.
            if (shouldShow)
                badgeDrawable.backgroundColor = badgeBackgroundColor
            else
                badgeDrawable.backgroundColor =
                    this@badgeNotification.resources.getColor(
                        R.color.transparent,
                        context.theme
                    )
            badgeDrawable.badgeTextColor = badgeTextColor
            BadgeUtils.attachBadgeDrawable(
                badgeDrawable, this@badgeNotification.binding.imageButton,
                this@badgeNotification.binding.root
            )
            // Runs once per call, so each call attaches one more badge.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}
