/*
 * Callable contract emitting agreements wrapped in Result; the list may be null.
 */
package de.syrozo.core.account.domain.use_case

import de.syrozo.core.account.data.entity.Agreement
import kotlinx.coroutines.flow.Flow

interface GetAgreements {
    operator fun invoke(): Flow<Result<List<Agreement>?>>
}
