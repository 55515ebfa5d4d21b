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
