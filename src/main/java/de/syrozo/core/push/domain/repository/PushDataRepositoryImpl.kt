/*
 * Republishes incoming push intents as pairs of message type and extras on one hot flow, which
 * collectors read through state().
 */
package de.syrozo.core.push.domain.repository

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PushDataRepositoryImpl @Inject constructor() : PushDataRepository {

    /**
     * With no replay and no buffer, a pair emitted while nothing collects is dropped, and emit
     * suspends until each active collector has taken it.
     */
    private val channel: MutableSharedFlow<Pair<String, Bundle>> = MutableSharedFlow()

    override fun state(): Flow<Pair<String, Bundle>> = channel.asSharedFlow()

    override suspend fun sendIntent(data: Intent) {
        // Intents without a _message_type string extra are ignored and left unchanged.
        val key = data.extras?.getString("_message_type")
        key?.let {
            channel.emit(Pair(it, data.extras!!))
            // Feed pushes leave behind an emptied intent
            if (key == PushDataRepository.FEED) {
                data.replaceExtras(Bundle())
                data.action = ""
                data.data = null
                data.flags = 0
            }
        }
    }
}
