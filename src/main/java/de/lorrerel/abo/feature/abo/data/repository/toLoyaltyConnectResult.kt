/*
 * Maps a Retrofit response to a NetworkResult. A successful call with no body, such as a 204,
 * still becomes an Error holding a plain Exception.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectResponse
import de.lorrerel.shared.network.network.NetworkResult
import retrofit2.Response

internal fun toLoyaltyConnectResult(response: Response<LoyaltyConnectResponse>): NetworkResult<LoyaltyConnectResponse>{
    return if (response.isSuccessful && response.body() != null) {
        NetworkResult.Success(response.body()!!)
    } else {
        NetworkResult.Error(Exception())
    }
}
