/*
 * Forwards a user information state to the effect channel, wrapped as a state effect.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitStateEffect(
    state: State<UserInformation>,
    channel: MutableSharedFlow<UserValidationEffect>
) {
    // Idle states are skipped, so subscribers only see states other than idle.
    if (!state.isIdle()) channel.emit(UserValidationEffect.StateEffect(state))
}
