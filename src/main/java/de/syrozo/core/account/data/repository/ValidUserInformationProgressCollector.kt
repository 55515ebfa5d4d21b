/*
 * Passes a progress value to the wrapped collector only when its isValid check returns true. Other
 * values are dropped.
 */
package de.syrozo.core.account.data.repository

import de.syrozo.core.account.data.repository.UserValidationRepositoryImpl.UserInformationProgress
import kotlinx.coroutines.flow.FlowCollector

class ValidUserInformationProgressCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not UserInformationProgress make this cast throw.
        if ((value as UserInformationProgress).isValid()) {
            collector.emit(value)
        }
    }
}
