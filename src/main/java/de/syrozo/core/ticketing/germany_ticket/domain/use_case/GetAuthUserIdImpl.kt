/*
 * Returns AuthRepository.userId() as is, including null, as the authenticated user's id.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case

import de.torvero.common.repository.AuthRepository
import javax.inject.Inject

class GetAuthUserIdImpl @Inject constructor(
    private val authRepository: AuthRepository
) : GetAuthUserId {
    override suspend operator fun invoke(): String? = authRepository.userId()
}
