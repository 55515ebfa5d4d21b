/*
 * Passes the request straight to bmmRetrofitApi.searchOrUpdateMasterContract and returns the raw
 * Retrofit Response, so callers must check its status and body.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchResponse
import retrofit2.Response

internal suspend fun BmmRepositoryImpl.fetchMasterContractResponse(
    request: BmmMasterContractSearchRequest,
): Response<BmmMasterContractSearchResponse> = bmmRetrofitApi.searchOrUpdateMasterContract(request)
