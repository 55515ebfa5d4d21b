/*
 * Contract for a suspending, argument-free action that refreshes aggregations.
 */
package de.syrozo.core.vehicle.domain.use_case

interface RefreshAggregationsUseCase {
    suspend operator fun invoke()
}
