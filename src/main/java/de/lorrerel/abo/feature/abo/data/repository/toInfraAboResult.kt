/*
 * Maps a Retrofit response to a NetworkResult. It gives Success with the body when the call
 * succeeded and returned one, and otherwise an Error holding a plain Exception.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboResponse
import de.lorrerel.shared.network.network.NetworkResult
import retrofit2.Response

internal fun toInfraAboResult(response: Response<InfraAboResponse>): NetworkResult<InfraAboResponse>{
    return if (response.isSuccessful && response.body() != null) {
        NetworkResult.Success(response.body()!!)
    } else {
        NetworkResult.Error(Exception())
    }
}
