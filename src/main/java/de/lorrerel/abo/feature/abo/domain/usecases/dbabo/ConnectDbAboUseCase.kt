package de.lorrerel.abo.feature.abo.domain.usecases.dbabo

import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboConnectRequest
import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.abo.feature.abo.data.repository.AboRepository
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class ConnectDbAboUseCase(private val aboRepository: AboRepository) {

    /**
     * Null values are not checked and go into the request as given. subscriptionNumber fills the
     * request's subscriptionNumber field.
     */
    suspend operator fun invoke(
        birthDate: String?,
        subscriptionNumber: String?
    ): Flow<NetworkResult<DbAboResponse>> {
        val connectRequest = DbAboConnectRequest(
            birthDate = birthDate,
            subscriptionNumber = subscriptionNumber
        )
        return aboRepository.connectDbAbo(connectRequest)
    }

}
