/*
 * Saves the current wall-clock time, in epoch milliseconds, as the last-updated timestamp through
 * the repository.
 */
package de.torvero.route.domain.use_case

import de.torvero.route.data.repository.LastUpdatedRepository
import javax.inject.Inject

class SaveLastUpdatedImpl @Inject constructor(
    private val repository: LastUpdatedRepository
) : SaveLastUpdated {
    override operator fun invoke() {
        repository.saveLastUpdated(System.currentTimeMillis())
    }
}
