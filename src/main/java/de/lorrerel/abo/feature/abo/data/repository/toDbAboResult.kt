/*
 * Maps a Retrofit response to a NetworkResult. A successful response that has a body becomes
 * Success. Any other response becomes an Error.
 */
package de.lorrerel.abo.feature.abo.data.repository

import de.lorrerel.abo.feature.abo.core.exception.DbAboNotFoundException
import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.shared.network.network.NetworkResult
import retrofit2.Response

internal fun toDbAboResult(response: Response<DbAboResponse>): NetworkResult<DbAboResponse>{
    return if (response.isSuccessful && response.body() != null) {
        NetworkResult.Success(response.body()!!)
    } else if (response.errorBody()?.string()?.contains("NotFound", true) == true) {
        NetworkResult.Error(DbAboNotFoundException())
    } else {
        NetworkResult.Error(Exception())
    }
}
