/*
 * Serializable filter grouping transport types, each handled by TransportTypeSerializer, plus an
 * optional color.
 */
package de.torvero.departure.data.entity

import de.torvero.common.data.entity.TransportType
import de.torvero.common.data.serializer.TransportTypeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Filter(
    val name: String,
    val types: List<@Serializable(TransportTypeSerializer::class) TransportType>,
    @Transient
    val enable: Boolean = true,
    val color: String? = null,
)
