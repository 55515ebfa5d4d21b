/*
 * Emits UserValidationEffect.Done on the shared flow, suspending until emitted; the progress
 * argument is ignored.
 */
package de.syrozo.core.account.data.repository

import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun MutableSharedFlow<UserValidationEffect>.emitDone(
    it: UserValidationRepositoryImpl.UserInformationProgress,
) = emit(UserValidationEffect.Done)
