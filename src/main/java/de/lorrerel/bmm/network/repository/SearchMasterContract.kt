/*
 * Delegates to the repository's own searchOrUpdateMasterContract and returns a
 * BmmMasterContractSearchResponse rather than a raw Retrofit Response.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchResponse

internal suspend fun BmmRepositoryImpl.searchMasterContract(
    request: BmmMasterContractSearchRequest,
): BmmMasterContractSearchResponse = searchOrUpdateMasterContract(request)
