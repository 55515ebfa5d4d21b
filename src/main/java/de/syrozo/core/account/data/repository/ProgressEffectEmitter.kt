/*
 * Turns a computed progress into at most one effect on the shared channel. Missing data takes
 * precedence over the age check, and nothing is emitted when progress is valid and validAge is not
 * exactly false.
 */
package de.syrozo.core.account.data.repository

import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitProgressEffects(
    progress: UserValidationRepositoryImpl.UserInformationProgress,
    userValidationTypes: List<UserValidation>,
    channel: MutableSharedFlow<UserValidationEffect>,
) {
    // When isValid fails, the age check is skipped, so a progress with missing data never also
    // yields UnderAge.
    if (!progress.isValid()) {
        // A null result from toUserValidation still sends MissingData, just with an empty list.
        channel.emit(
            UserValidationEffect.MissingData(
                progress.toUserValidation(
                    userValidationTypes,
                ) ?: emptyList(),
            ),
        )
    } else if (progress.validAge == false) {
        channel.emit(
            UserValidationEffect.UnderAge,
        )
    }
}
