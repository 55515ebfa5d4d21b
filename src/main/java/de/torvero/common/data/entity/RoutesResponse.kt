/*
 * Holds a route search result: the routes, optional ids, warnings and timing, and prepared
 * requests for earlier or later routes.
 */
package de.torvero.common.data.entity

import kotlinx.serialization.Serializable

/**
 * When decoding, only routes must be present; fields with null defaults may be missing.
 */
@Serializable
data class RoutesResponse(
    var routes: List<Route>,
    var requestID: String? = null,
    var sessionID: String? = null,
    var warnings: List<Warning>? = null,
    var tabInfo: RouteTabInfo? = null,
    var durationInMillis: Int? = null,
    val requestEarlierRoutes: RouteCommandPostRequest? = null,
    val requestLaterRoutes: RouteCommandPostRequest? = null
)
