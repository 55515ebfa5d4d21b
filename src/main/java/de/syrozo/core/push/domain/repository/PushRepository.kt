/*
 * Push token contract: setup in a caller's coroutine scope, storing a token, and sending one with
 * a Boolean result flow.
 */
package de.syrozo.core.push.domain.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface PushRepository {

    fun init(viewModelScope: CoroutineScope)

    fun putToken(token: String)

    fun sendToken(token: String): Flow<Boolean>
}
