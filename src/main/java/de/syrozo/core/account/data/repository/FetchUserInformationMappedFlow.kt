/*
 * Maps a user-information flow so each emitted value reaches the collector as State.idle paired
 * with a timestamp. This matches the pair shape that the loading and error emitters produce.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchUserInformationMappedFlow(private val source: Flow<UserInformation>) : Flow<Pair<State<UserInformation>, LocalDateTime>> {
    override suspend fun collect(collector: FlowCollector<Pair<State<UserInformation>, LocalDateTime>>) {
        source.collect(object : FlowCollector<UserInformation> {
            override suspend fun emit(value: UserInformation) {
                // now() is read for each value, so each pair gets its own timestamp.
                collector.emit(State.idle(value) to LocalDateTime.now())
            }
        })
    }
}
