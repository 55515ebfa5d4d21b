/*
 * Serializable description of a transit line with its number, names and mapped transport type,
 * optionally carrying its directions and disruptions.
 */
package de.syrozo.core.disruption.domain.entity

import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.serializer.TransportTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Directions and disruptions default to null, so the input may leave them out; mappedType is read
 * through TransportTypeSerializer.
 */
@Serializable
data class LineInfo(
    val lineNumber: Int,
    val type: String,
    val lineName: String,
    @Serializable(with = TransportTypeSerializer::class)
    val mappedType: TransportType,
    val directions: List<Direction>? = null,
    val disruptions: List<Disruption>? = null
)
