/*
 * Contract for forwarding push intents to collectors as message-type/extras pairs; the constants
 * are message-type values, and the implementation treats FEED specially.
 */
package de.syrozo.core.push.domain.repository

import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.flow.Flow

interface PushDataRepository {

    companion object {
        const val FEED = "feed"
        const val BMM = "bmm"

        const val VAGRAD_INFO = "VAGRAD_INFO"
        const val VAGRAD_RETURN = "VAGRAD_RETURN"
        const val VAGRAD_BAD_RETURN = "VAGRAD_BAD_RETURN"
    }

    fun state(): Flow<Pair<String, Bundle>>

    suspend fun sendIntent(data: Intent)
}
