/*
 * Turns the injected AuthRepository's login-state flow into a Boolean flow.
 */
package de.syrozo.core.validation.domain.use_case

import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsLoggedInImp @Inject constructor(
    private val authRepository: AuthRepository
) : IsLoggedIn {

  /**
   * Only REGISTERED maps to true and any other LoginState maps to false, giving one Boolean per
   * upstream emission.
   */
  override operator fun invoke(): Flow<Boolean> =
      authRepository.loginState().map { it == LoginState.REGISTERED }

}
