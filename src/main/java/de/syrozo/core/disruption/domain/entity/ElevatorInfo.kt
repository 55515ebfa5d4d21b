/*
 * Serializable record of one elevator's state at a station, stamped with a date-time.
 */
package de.syrozo.core.disruption.domain.entity

import de.torvero.common.data.serializer.DateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs all five keys to be present.
 */
@Serializable
data class ElevatorInfo(
    @Serializable(DateTimeSerializer::class)
    val date: LocalDateTime,
    val id: Int,
    val placement: String,
    val state: String,
    val station: String
)
