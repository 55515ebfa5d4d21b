/*
 * Sends the master contract update request through the repository's Retrofit API and returns the
 * raw Response, so callers must check its status and body.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.BmmUserMasterContractUpdateRequest
import de.lorrerel.bmm.network.model.backend.BmmUserResponse

import retrofit2.Response

private suspend fun BmmRepositoryImpl.updateUserMasterContractUpdateDeferred(
    request: BmmUserMasterContractUpdateRequest,
): Response<BmmUserResponse> {
    return bmmRetrofitApi.updateUserMasterContract(request)
}
