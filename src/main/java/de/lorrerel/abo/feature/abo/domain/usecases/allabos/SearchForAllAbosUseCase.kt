/*
 * Forwards to AboRepository.loadUserAndAboData and returns its Flow of NetworkResult<AboUser>
 * unchanged. It adds no checks, mapping or error handling of its own.
 */
package de.lorrerel.abo.feature.abo.domain.usecases.allabos

import de.lorrerel.abo.feature.abo.data.repository.AboRepository
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class SearchForAllAbosUseCase(
    private val aboRepository: AboRepository
) {

    suspend operator fun invoke(): Flow<NetworkResult<AboUser>> {
        return aboRepository.loadUserAndAboData()
    }

}
