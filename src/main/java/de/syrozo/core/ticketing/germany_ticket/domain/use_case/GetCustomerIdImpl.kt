package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.account.data.repository.UserRepository
import de.torvero.common.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

class GetCustomerIdImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
) : GetCustomerId {

    override fun invoke(): Flow<Long> {
        // Signed out there is no customer, and the user information would never bring one: end without an id
        if (!authRepository.isLoggedIn()) return emptyFlow()
        // Only states where isIdle() is true pass. States with null data or a null customerid are
        // dropped, so nothing is emitted for them.
        return userRepository.getUserInformation().filter { it.isIdle() }.mapNotNull {
            it.data?.customerid
        }
    }
}
