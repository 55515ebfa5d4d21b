/*
 * Maps each upstream pair of user-information state and timestamp to a State<Unit> for the
 * downstream collector. On Idle it first stores the whole pair in the repository's
 * userInformationChannel, then emits, so the repository holds the latest data before anyone
 * downstream reacts.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

class SetUserInformationMapCollector(
    private val downstream: FlowCollector<State<Unit>>,
    private val repository: UserRepositoryImpl,
) : FlowCollector<Pair<State<UserInformation>, *>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Pair<State<UserInformation>, *>) {
        // Only the Pair itself is checked at runtime; the LocalDateTime type of the second element is not.
        val value: Pair<State<UserInformation>, LocalDateTime> = value as Pair<State<UserInformation>, LocalDateTime>
        val userInfo = value.first
        // The when is used as an expression without else, so these three branches must cover every
        // State subtype.
        val emittableState: State<Unit> = when (userInfo) {
            is State.Idle -> {
                repository.userInformationChannel.value = value
                State.idle(Unit)
            }

            is State.Error -> State.error(userInfo.error)
            is State.Loading -> State.loading()
        }
        downstream.emit(emittableState)
    }
}
