/*
 * Callable contract that streams Pdk lists, each wrapped in a Result.
 */
package de.syrozo.core.pdk.usecase

import de.syrozo.core.pdk.domain.entity.Pdk
import kotlinx.coroutines.flow.Flow

interface FetchPdkList {
    operator fun invoke(): Flow<Result<List<Pdk>>>
}
