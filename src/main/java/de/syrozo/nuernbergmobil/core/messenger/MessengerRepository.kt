/*
 * Starts work tied to the caller's coroutine scope, which the caller passes in.
 */
package de.syrozo.nuernbergmobil.core.messenger

import kotlinx.coroutines.CoroutineScope

interface MessengerRepository {
    fun init(viewModelScope: CoroutineScope)
}
