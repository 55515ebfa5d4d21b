/*
 * Implements the disruption query use case by returning the repository's query flow as it is, with
 * no mapping or filtering added here.
 */
package de.syrozo.core.disruption.usecases

import de.syrozo.core.disruption.domain.repository.DisruptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetQueryDisruptionsImpl @Inject constructor(
    private val disruptionRepository: DisruptionRepository
) : GetDisruptionQuery {
    override operator fun invoke(): Flow<String> {
        return disruptionRepository.query()
    }
}
