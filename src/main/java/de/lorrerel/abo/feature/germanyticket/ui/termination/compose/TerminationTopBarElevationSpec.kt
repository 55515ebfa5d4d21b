/*
 * Gives every segment of a Boolean transition the same 300 ms tween for its Dp value, whichever
 * way the state flips.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal val terminationTopBarElevationSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Dp> = {
    tween(durationMillis = 300)
}
