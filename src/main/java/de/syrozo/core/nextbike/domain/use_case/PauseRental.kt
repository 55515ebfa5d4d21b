/*
 * Contract for pausing a rental by id and reporting the outcome as a flow.
 */
package de.syrozo.core.nextbike.domain.use_case

import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface PauseRental {
    operator fun invoke(rentalId: String): Flow<Result<Unit>>
}
