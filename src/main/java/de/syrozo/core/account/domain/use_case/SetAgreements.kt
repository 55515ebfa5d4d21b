/*
 * Callable contract saving one Agreement, reporting success or failure as Result.
 */
package de.syrozo.core.account.domain.use_case

import de.syrozo.core.account.data.entity.Agreement
import kotlinx.coroutines.flow.Flow

interface SetAgreements {
    operator fun invoke(agreement: Agreement) : Flow<Result<Unit>>
}
