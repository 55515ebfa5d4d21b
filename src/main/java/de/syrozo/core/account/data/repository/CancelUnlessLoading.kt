/*
 * Cancels the given job for any effect except a state effect whose state is still loading.
 */
package de.syrozo.core.account.data.repository

import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.Job

internal fun cancelUnlessLoading(job: Job, effect: UserValidationEffect) {
    if (effect !is UserValidationEffect.StateEffect || !effect.state.isLoading()) {
        job.cancel()
    }
}
