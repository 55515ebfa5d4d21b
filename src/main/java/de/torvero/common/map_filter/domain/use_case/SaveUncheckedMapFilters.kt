/*
 * Contract for persisting the ids of the filters the user has unchecked.
 */
package de.torvero.common.map_filter.domain.use_case

interface SaveUncheckedMapFilters {
    suspend operator fun invoke(data: List<String>)
}
