/*
 * Implements UserDataUpdated by returning the flow from the injected UserUpdateRepository's
 * userInformationState, unchanged.
 */
package de.syrozo.core.account.data.usecase

import de.syrozo.core.account.data.repository.UserUpdateRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserDataUpdatedImpl
@Inject
constructor(private val userUpdateRepository: UserUpdateRepository) : UserDataUpdated {

  /** Retrieves the repository's [Flow] of user information updates. */
  override suspend operator fun invoke(): Flow<Unit> {
    return userUpdateRepository.userInformationState()
  }
}
