/*
 * Forwards to AboRepository.unlinkDbAbo and returns its Flow as is. The Unit payload means a
 * success carries no data.
 */
package de.lorrerel.abo.feature.abo.domain.usecases.dbabo

import de.lorrerel.abo.feature.abo.data.repository.AboRepository
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class UnlinkDbAboUseCase(private val aboRepository: AboRepository) {

    suspend operator fun invoke(): Flow<NetworkResult<Unit>> {
        return aboRepository.unlinkDbAbo()
    }

}
