/*
 * Emits the throwable as State.error paired with the current local time, so the user-information
 * collector receives a timestamped failure.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun fetchUserInformationErrorHandler(
    collector: FlowCollector<Pair<State<UserInformation>, LocalDateTime>>,
    e: Throwable,
) {
    collector.emit(State.error<UserInformation>(e) to LocalDateTime.now())
}
