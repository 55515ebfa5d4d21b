/*
 * Routes a flow of state-and-timestamp pairs into the repository by writing each emitted pair into
 * its userInformationChannel.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

private class UserInformationCollector(
    private val repository: UserRepositoryImpl
) : FlowCollector<Pair<State<UserInformation>, LocalDateTime>> {
    override suspend fun emit(value: Pair<State<UserInformation>, LocalDateTime>) {
        // Each emission overwrites the previous value, so the channel holds the last pair emitted.
        repository.userInformationChannel.value = value
    }
}
