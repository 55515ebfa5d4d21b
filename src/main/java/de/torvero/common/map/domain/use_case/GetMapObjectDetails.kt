/*
 * Use case contract that returns a flow of results for one map object id.
 */
package de.torvero.common.map.domain.use_case

import de.torvero.common.map.data.entity.MapObjectDetails
import kotlinx.coroutines.flow.Flow

interface GetMapObjectDetails {
    operator fun invoke(id: String): Flow<Result<MapObjectDetails>>
}
