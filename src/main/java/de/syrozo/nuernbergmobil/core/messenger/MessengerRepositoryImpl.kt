/*
 * Clears cached messenger data and Germany-ticket subscriptions whenever the user logs in or out.
 * The init method starts listening on the caller's scope, so clearing stops once that scope is
 * cancelled.
 */
package de.syrozo.nuernbergmobil.core.messenger

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.repository.AuthRepository
import de.lorrerel.abo.AboApi
import de.syrozo.nuernberg.mobil.crm.MessengerModuleApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessengerRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val authRepository: AuthRepository,
) : MessengerRepository {

    override fun init(viewModelScope: CoroutineScope) {
        // Collect suspends while the event flow is active, so it runs in its own coroutine and
        // does not block the caller. Dispatchers.IO keeps the cache-directory file work off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.onLoginOrLogoutEvent().collect {
                MessengerModuleApi.clearMessengerCache(context.cacheDir)
                AboApi.clearGermanyTicketSubscriptionsCache()
            }
        }
    }
}
