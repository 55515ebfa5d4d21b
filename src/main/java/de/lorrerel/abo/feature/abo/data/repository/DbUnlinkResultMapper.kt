/*
 * Maps a Retrofit unlink response to NetworkResult Success or Error by its HTTP status.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.shared.network.network.NetworkResult

import retrofit2.Response

internal object DbUnlinkResultMapper {

    fun map(response: Response<Unit>) =
        if (response.isSuccessful) {
            NetworkResult.Success(response.body())
        } else {
            // The Error carries neither the status code nor the error body.
            NetworkResult.Error(Exception())
        }

}
