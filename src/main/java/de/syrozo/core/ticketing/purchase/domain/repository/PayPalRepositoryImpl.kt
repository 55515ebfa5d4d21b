/*
 * Provides PayPal payment operations through PaymentApi: fetching a client token that is gated on
 * the user's age, and registering a PayPal account. token() waits for user information to be idle,
 * checks the birthdate, then delegates to tokenRequest(). Both token flows emit loading first,
 * then the token or an error state. addPayPal() reports the outcome as a Result.
 */
package de.syrozo.core.ticketing.purchase.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.util.ageCheck
import de.torvero.common.error.entity.PaymentException
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.ticketing.payment.domain.entity.AddPayPalResponse
import de.syrozo.core.ticketing.payment.domain.webservice.PaymentApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class PayPalRepositoryImpl @Inject constructor(
    private val api: PaymentApi,
    private val userRepository: UserRepository
) : PayPalRepository {

    /**
     * Each idle user state is handled in turn. A thrown PaymentException.PayPalAgeError reaches
     * the outer catch and becomes State.error. Loading can be emitted by both this flow and
     * tokenRequest().
     */
    override fun token(): Flow<State<String>> = userRepository.getUserInformation()
        .filterIsInstance<State.Idle<UserInformation>>()
        .flatMapConcat {
            val birthdate = it.data?.birthdate ?: return@flatMapConcat tokenRequest() // skip ageCheck if we don't have any data
            if (!birthdate.ageCheck(18)) {
                throw PaymentException.PayPalAgeError()
            }
            return@flatMapConcat tokenRequest()
        }
        .catch { emit(State.error(it)) }
        .onStart { emit(State.loading()) }

    private suspend fun tokenRequest(): Flow<State<String>> = flow {
        // The API is called only when the flow is collected, and only its clientToken field is
        // kept.
        emit(api.clientToken())
    }.map { State.idle(it.clientToken) }
        .catch { emit(State.error(it)) }
        .onStart { emit(State.loading()) }

    override suspend fun addPayPal(
        nonce: String,
        email: String,
        deviceData: String
    ): Flow<Result<Unit>> =
        flow {
            // The arguments go in the order nonce, deviceData, email, which differs from this
            // method's parameter order.
            api.addPayPal(AddPayPalResponse(nonce, deviceData, email))
            // Unit is emitted only after the call returns, so a thrown exception becomes
            // Result.failure instead.
            emit(Unit)
        }.map { Result.success(it) }.catch { emit(Result.failure(it)) }
}
