/*
 * Emits State.loading() paired with LocalDateTime.now(), giving the user-information collector a
 * timestamped loading value. The time is read when the emission happens.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun fetchUserInformationLoadingEmitter(collector: FlowCollector<Pair<State<UserInformation>, LocalDateTime>>) {
    collector.emit(State.loading<UserInformation>() to LocalDateTime.now())
}
