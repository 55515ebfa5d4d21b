/*
 * Maps a Retrofit user response to a NetworkResult, giving Success only for a 2xx status that
 * carries a non-null body.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.bmm.network.model.exception.UserNotFoundException
import de.lorrerel.shared.network.network.NetworkResult

import retrofit2.Response

internal fun mapSubmitUserResponse(response: Response<BmmUserResponse>): NetworkResult<BmmUserResponse> {
    return if (response.isSuccessful && response.body() != null) {
        NetworkResult.Success(response.body()!!)
    } else {
        // A failed status or a missing body both map to UserNotFoundException.
        NetworkResult.Error(UserNotFoundException())
    }
}
