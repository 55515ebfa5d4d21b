/*
 * Packs the caller's inputs into one LoyaltyConnectRequest and passes it to
 * AboRepository.connectVagAboV2, returning that Flow unchanged.
 */
package de.lorrerel.abo.feature.abo.domain.usecases.vagabo

import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectRequest
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectResponse
import de.lorrerel.abo.feature.abo.data.repository.AboRepository
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class ConnectVagAboUseCase(private val aboRepository: AboRepository) {

    /**
     * The three strings default to null and go into the request unchecked. dryRun has no default,
     * so every call must state it, for example invoke(dryRun = true).
     */
    suspend operator fun invoke(
        subscriptionOrCardNumber: String? = null,
        birthDate: String? = null,
        ibanSuffix: String? = null,
        dryRun: Boolean
    ): Flow<NetworkResult<LoyaltyConnectResponse>> {
        return aboRepository.connectVagAboV2(
            LoyaltyConnectRequest(
                subscriptionOrCardNumber = subscriptionOrCardNumber,
                birthDate = birthDate,
                ibanSuffix = ibanSuffix,
                dryRun = dryRun
            )
        )
    }

}
