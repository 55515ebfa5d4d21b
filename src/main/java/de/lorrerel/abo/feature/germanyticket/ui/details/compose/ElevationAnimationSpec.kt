/*
 * Supplies a 300-millisecond tween for every Dp transition segment whatever its Boolean start and
 * target states, so all elevation changes animate at the same speed.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

private class ElevationAnimationSpec : (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Dp> {
    override operator fun invoke(animateDp: Transition.Segment<Boolean>) = tween<Dp>(
        durationMillis = 300,
    )
}
