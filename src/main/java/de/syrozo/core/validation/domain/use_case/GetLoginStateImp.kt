/*
 * Implements GetLoginState by returning the injected AuthRepository's loginState flow unchanged,
 * with no mapping or filtering added.
 */
package de.syrozo.core.validation.domain.use_case

import de.torvero.common.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLoginStateImp @Inject constructor(
    private val authRepository: AuthRepository
) : GetLoginState {
  override operator fun invoke(): Flow<de.torvero.common.repository.LoginState> = authRepository.loginState()
}
