/*
 * Contract that toggles a parking space's favourite by string id, emitting FavouriteResponse in a
 * Result.
 */
package de.syrozo.core.pdk.usecase

import de.syrozo.core.pdk.domain.entity.FavouriteResponse
import kotlinx.coroutines.flow.Flow

interface ToogleFavourite {
    operator fun invoke(parkingSpaceId: String): Flow<Result<FavouriteResponse>>
}
