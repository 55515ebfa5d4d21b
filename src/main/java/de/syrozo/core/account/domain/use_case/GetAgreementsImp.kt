/*
 * Use case delegating agreement loading unchanged to UserRepository.
 */
package de.syrozo.core.account.domain.use_case

import de.syrozo.core.account.data.entity.Agreement
import de.syrozo.core.account.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetAgreementsImp @Inject constructor(private val userRepository: UserRepository): GetAgreements {

    override fun invoke(): Flow<Result<List<Agreement>?>> {
        // The repository flow is returned as is, so emissions, errors and threading come from it.
        return userRepository.getAgreements()
    }
}
