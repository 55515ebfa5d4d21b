package de.torvero.route.data.repository

/**
 * A route search whose origin or destination can't be used; RouteRepositoryImpl turns it into an
 * error state of the search instead of failing the flow.
 */
class OriginOrDestination(message: String? = null) : IllegalArgumentException(message)
