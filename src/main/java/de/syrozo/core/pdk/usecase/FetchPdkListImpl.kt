/*
 * Fetches Pdk lists remotely for each customer id GetCustomerId emits, turning each fetched list
 * into Result.success and a fetch error into one closing Result.failure.
 */
package de.syrozo.core.pdk.usecase

import de.syrozo.core.pdk.domain.entity.Pdk
import de.syrozo.core.pdk.repository.RemotePdkRepository
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class FetchPdkListImpl @Inject constructor(
    private val remotePdkRepository: RemotePdkRepository,
    private val getCustomerId: GetCustomerId,
) : FetchPdkList {
    override operator fun invoke(): Flow<Result<List<Pdk>>> {
        // flatMapConcat finishes each inner fetch before collecting the next id; catch covers only
        // that fetch, not errors from getCustomerId.
        return getCustomerId().flatMapConcat { customerId ->
            remotePdkRepository.fetchPdks(customerId)
                .map { Result.success(it) }
                .catch { emit(Result.failure(it)) }
        }
    }
}
