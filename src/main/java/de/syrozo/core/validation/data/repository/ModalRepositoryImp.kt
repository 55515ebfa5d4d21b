/*
 * Turns show requests for three modals into events on shared flows, which observers collect
 * through the matching should-show methods. Each show method emits a value and then null. Login
 * events also come from automatic logouts, forwarded by a collector started at construction.
 */
package de.syrozo.core.validation.data.repository

import de.torvero.common.repository.AuthRepository
import de.syrozo.core.validation.domain.entity.UserValidation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
class ModalRepositoryImp @Inject constructor(
    private val authRepository: AuthRepository
): ModalRepository {
    // Each show call emits its value and then null right after it.
    private val modalLogin = MutableSharedFlow<Unit?>()
    private val modalMissingData = MutableSharedFlow<List<UserValidation>?>()
    private val modalMissingPayment = MutableSharedFlow<Unit?>()

    /**
     * This class keeps no handle to the scope, so nothing here cancels the collector.
     */
    init {
        CoroutineScope(Dispatchers.Default).launch {
            authRepository.automaticallyLoggedOut().collect {
                modalLogin.emit(it)
            }
        }
    }

    override fun showModalLogin() {
        // With no replay or buffer, each emit suspends until every current subscriber takes the
        // value, and the value is dropped if there are none; runBlocking holds the calling thread
        // until both emits finish.
        runBlocking {
            modalLogin.apply {
                emit(Unit)
                emit(null)
            }
        }
    }

    override fun shouldShowModalLogin(): MutableSharedFlow<Unit> = modalLogin as MutableSharedFlow<Unit>

    override fun showModalMissingData(data: List<UserValidation>) {
        runBlocking {
            modalMissingData.apply {
                emit(data)
                emit(null)
            }
        }
    }

    /**
     * filterNotNull hides the trailing null, so collectors see only the lists.
     */
    override fun shouldShowModalMissingData(): Flow<List<UserValidation>> =
        modalMissingData.filterNotNull()

    override fun showModalMissingPayment() {
        // Not blocking: the purchase page's add item calls this on the main thread, which the collectors need.
        CoroutineScope(Dispatchers.Default).launch {
            modalMissingPayment.apply {
                emit(Unit)
                emit(null)
            }
        }
    }
    override fun shouldShowModalMissingPayment(): Flow<Unit> = modalMissingPayment as Flow<Unit>
}
