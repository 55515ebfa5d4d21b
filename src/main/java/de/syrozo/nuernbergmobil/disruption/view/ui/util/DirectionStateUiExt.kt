/*
 * Maps each DirectionState to the color and icon that show its disruption level. Neither when
 * expression has an else branch, so every enum constant must be listed, and a new constant will
 * not compile until it is added here.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.util

import android.graphics.Color

import de.syrozo.core.disruption.domain.entity.DirectionState
import de.syrozo.nuernbergmobil.R

fun DirectionState.disruptionColor(): Int {
    return when (this) {
        DirectionState.GREEN -> Color.parseColor("#A9C938")
        DirectionState.YELLOW -> Color.parseColor("#EFD522")
        DirectionState.ORANGE -> Color.parseColor("#EFD522")
        DirectionState.RED -> Color.parseColor("#CF0000")
        DirectionState.UNKNOWN -> Color.parseColor("#dedede")
    }
}

fun DirectionState.drawable(): Int {
    return when (this) {
        DirectionState.GREEN -> R.drawable.ic_check
        DirectionState.YELLOW -> R.drawable.ic_clock
        DirectionState.ORANGE -> R.drawable.ic_clock
        DirectionState.RED -> R.drawable.exclamation_mark
        DirectionState.UNKNOWN -> R.drawable.ic_close_grey
    }
}
