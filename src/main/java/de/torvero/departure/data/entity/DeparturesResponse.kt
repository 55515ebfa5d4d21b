/*
 * Serializable departure response; departures required, filters default empty, platforms and
 * warnings null when absent.
 */
package de.torvero.departure.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class DeparturesResponse(
    val departures: List<Departure>,
    val filters: List<Filter> = listOf(),
    val platforms: List<Platform>? = null,
    val warnings: List<Warning>? = null,
)
