/*
 * Serializable value pairing a direction state with two nullable direction strings.
 */
package de.syrozo.core.disruption.domain.entity

import de.syrozo.core.disruption.domain.util.DirectionStateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Direction(
    @Serializable(with = DirectionStateSerializer::class) val state: DirectionState,
    val direction: String?,
    val directionText: String?
)
