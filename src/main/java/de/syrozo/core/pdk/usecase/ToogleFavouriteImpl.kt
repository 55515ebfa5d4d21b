/*
 * Toggles a parking space favourite for the current customer: the customer id flow feeds the
 * remote repository, whose responses become Result.success and whose errors become Result.failure.
 */
package de.syrozo.core.pdk.usecase

import de.syrozo.core.pdk.domain.entity.FavouriteResponse
import de.syrozo.core.pdk.repository.RemotePdkRepository
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class ToogleFavouriteImpl @Inject constructor(
    private val remotePdkRepository: RemotePdkRepository,
    private val getCustomerId: GetCustomerId
) : ToogleFavourite {
    override fun invoke(parkingSpaceId: String): Flow<Result<FavouriteResponse>> {
        // Customer ids are handled one after another; the catch sits on the inner flow only, so
        // errors from getCustomerId itself are not wrapped and reach the collector.
        return getCustomerId().flatMapConcat { customerId ->
            remotePdkRepository
                .toogleFavourite(customerId, parkingSpaceId)
                .map { Result.success(it) }
                .catch { emit(Result.failure(it)) }
        }
    }
}
