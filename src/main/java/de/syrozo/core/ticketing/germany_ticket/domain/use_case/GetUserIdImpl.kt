/*
 * Resolves the user id once from the user repository's information flow.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.syrozo.core.account.data.repository.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class GetUserIdImpl @Inject constructor(
    private val userRepository: UserRepository
) : GetUserId {

    override suspend operator fun invoke(): String? {
        // Suspends until the first emission whose isIdle is true and returns its id; the result is
        // null if data or id is null, or if the flow completes without such an emission.
        return userRepository.getUserInformation().filter { it.isIdle }.map { it.data?.id }.firstOrNull()
    }
}
