package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.BmmConstants
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeResponse
import de.lorrerel.bmm.network.model.exception.MasterContractNotFoundException
import de.lorrerel.shared.network.network.NetworkResult
import retrofit2.Response

// A "not found" marker in the error body maps to MasterContractNotFoundException, any other failure to a plain Exception.
internal fun Response<ResolveMasterContractCodeResponse>.toNetworkResult(): NetworkResult<ResolveMasterContractCodeResponse> =
    if (this.isSuccessful && this.body() != null) {
        // The non-null assertion holds because body() was checked just above.
        NetworkResult.Success(this.body()!!)
    } else if (this.errorBody()?.string()
            ?.contains(BmmConstants.MASTER_CONTRACT_NOT_FOUND, ignoreCase = true) == true
    ) {
        NetworkResult.Error(MasterContractNotFoundException())
    } else {
        // Also reached by a successful response whose body is null, and by an empty error body.
        NetworkResult.Error(Exception())
    }
