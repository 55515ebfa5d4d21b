/*
 * Classifies a timestamped user information state: Idle and Error count as not loading, Loading
 * does not.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import java.time.LocalDateTime

/**
 * Only the state in the pair is inspected; the timestamp is ignored.
 */
private suspend fun isNotLoading(
    pair: Pair<State<UserInformation>, LocalDateTime>
): Boolean =
    when (pair.first) {
        is State.Idle,
        is State.Error ->
            true

        is State.Loading ->
            false
    }
