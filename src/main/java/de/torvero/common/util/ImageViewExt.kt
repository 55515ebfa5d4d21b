/*
 * Starts the rotate_animation resource on an ImageView when asked to rotate, and otherwise stops
 * whatever animation it is running.
 */
package de.torvero.common.util

import android.view.animation.AnimationUtils
import android.widget.ImageView

import de.torvero.common.R

fun ImageView.animateRotation(shouldRotate: Boolean) {
    if (shouldRotate) {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_animation))
    } else {
        clearAnimation()
    }
}
