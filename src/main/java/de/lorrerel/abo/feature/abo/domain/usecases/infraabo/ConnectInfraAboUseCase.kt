package de.lorrerel.abo.feature.abo.domain.usecases.infraabo

import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboConnectRequest
import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboResponse
import de.lorrerel.abo.feature.abo.data.repository.AboRepository
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class ConnectInfraAboUseCase(private val aboRepository: AboRepository) {

    /**
     * Null values are not checked and go into the request as given. customerNumber fills the
     * request's customerNumber field.
     */
    suspend operator fun invoke(
        birthDate: String?,
        customerNumber: String?
    ): Flow<NetworkResult<InfraAboResponse>> {
        val connectRequest = InfraAboConnectRequest(
            birthDate = birthDate,
            customerNumber = customerNumber
        )
        return aboRepository.connectInfraAbo(connectRequest)
    }

}
