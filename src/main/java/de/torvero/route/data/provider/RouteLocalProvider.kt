/*
 * Declares a pair of calls that store a list of sectioned routes and read that list back.
 */
package de.torvero.route.data.provider

import de.torvero.common.data.entity.SectionedRoute

@Deprecated("Migrated with room, please use RouteEntityDao")
interface RouteLocalProvider {
    fun serialization(list: List<SectionedRoute>)
    fun deserialization(): List<SectionedRoute>
}
