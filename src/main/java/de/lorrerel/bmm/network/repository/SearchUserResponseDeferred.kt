/*
 * Calls the repository's searchUser Retrofit endpoint with the given request and returns the raw
 * Response without checking its status.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.BmmUserSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmUserSearchResponse

import retrofit2.Response

private suspend fun BmmRepositoryImpl.searchUserResponseDeferred(
    request: BmmUserSearchRequest,
): Response<BmmUserSearchResponse> = bmmRetrofitApi.searchUser(request)
