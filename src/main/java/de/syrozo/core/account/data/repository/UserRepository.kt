package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.account.data.entity.Agreement
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.ForgotPassword
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.auth.domain.entity.ChangeUserEmail
import de.syrozo.core.auth.domain.entity.ChangeUserPassword
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

interface UserRepository {

    suspend fun persistEmailAddress(emailAddress: String)

    suspend fun setResendVerificationEmail(email: String)

    fun getEmailChannel(): Flow<String>

    fun forgotPassword(forgotPassword: ForgotPassword): Flow<State<Unit>>

    fun register(username: String, password: String, terms: Boolean, marketing: Boolean):
            Flow<State<Unit>>

    fun getCountryList(): Flow<State<List<Country>>>

    fun changeUserEmail(changeUserEmail: ChangeUserEmail): Flow<State<Unit>>

    fun changeUserPassword(changeUserPassword: ChangeUserPassword): Flow<State<Unit>>

    fun getUserInformation(dataStrategy: DataStrategy = DataStrategy.CACHE): Flow<State<UserInformation>>

    fun getLatestUserInformation(): Flow<State<UserInformation>>

    /**
     * The user information as [getUserInformation] gives it, also handing a loaded entry to
     * [onSuccess] and a failure to [onError]; [shouldUpdateUser] fetches it anew.
     */
    fun getUserInformation(
        onSuccess: suspend (UserInformation) -> Unit,
        onError: suspend (Throwable) -> Unit,
        shouldUpdateUser: Boolean = false
    ): Flow<State<UserInformation>> =
        getUserInformation(if (shouldUpdateUser) DataStrategy.LATEST else DataStrategy.CACHE)
            .onEach { state ->
                when (state) {
                    is State.Idle -> state.data?.let { onSuccess(it) }
                    is State.Error -> onError(state.error)
                    is State.Loading -> Unit
                }
            }

    /**
     * The country list as [getCountryList] gives it, also handing a loaded list to [onSuccess]
     * and a failure to [onError].
     */
    fun getAllCountries(
        onSuccess: suspend (List<Country>) -> Unit,
        onError: suspend (Throwable) -> Unit
    ): Flow<State<List<Country>>> =
        getCountryList().onEach { state ->
            when (state) {
                is State.Idle -> state.data?.let { onSuccess(it) }
                is State.Error -> onError(state.error)
                is State.Loading -> Unit
            }
        }

    /**
     * Whether the account's user information is at hand; a load in progress emits nothing.
     */
    val isUserPresent: Flow<Boolean>

    fun setUserInformation(userInformation: UserInformation): Flow<State<Unit>>

    /**
     * This method and the agreement methods below report through Result instead of State, so
     * callers of this interface handle both styles.
     */
    fun resendVerificationEmail(): Flow<Result<Unit>>

    fun getAgreements(): Flow<Result<List<Agreement>?>>

    fun setAgreement(agreement: Agreement): Flow<Result<Unit>>

    /**
     * Unlike the other flow methods, this one is also suspend. It must be called from a coroutine
     * before its flow can be collected.
     */
    suspend fun deleteAccount(): Flow<Result<Unit>>
}
