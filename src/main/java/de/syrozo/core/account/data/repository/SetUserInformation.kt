/*
 * Writes a state-and-timestamp pair into the repository's userInformationChannel.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import java.time.LocalDateTime

private suspend fun UserRepositoryImpl.setUserInformation(
    pair: Pair<State<UserInformation>, LocalDateTime>
) {
    // The pair is stored as given, replacing the channel's previous value.
    userInformationChannel.value = pair
}
