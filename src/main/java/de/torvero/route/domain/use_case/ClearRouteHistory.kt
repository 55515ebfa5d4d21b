/*
 * Declares the suspending use case that wipes the whole route history.
 */
package de.torvero.route.domain.use_case

interface ClearRouteHistory {
    suspend operator fun invoke()
}
