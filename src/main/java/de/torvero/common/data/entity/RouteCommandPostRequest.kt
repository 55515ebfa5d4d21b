/*
 * Serializable request body that pairs a sectioned route with a command giving a direction,
 * optional route hashes and a date window from earliestDate to latestDate.
 */
package de.torvero.common.data.entity

import de.torvero.common.data.serializer.DateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class RouteCommandPostRequest(
    var routeRequest: SectionedRoute,
    var command: CommandInfo
) {
    @Serializable
    data class CommandInfo(
        val command: Command,
        val routeHashes: List<Int> = mutableListOf(),
        @Serializable(with = DateTimeSerializer::class)
        val earliestDate: LocalDateTime,
        @Serializable(with = DateTimeSerializer::class)
        val latestDate: LocalDateTime
    ) {
        enum class Command {
            NEXT, PREVIOUS
        }
    }
}
