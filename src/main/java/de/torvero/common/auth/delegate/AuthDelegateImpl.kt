/*
 * Implements the auth contract by forwarding each query to the auth repository and handing out the
 * injected token interceptor.
 */
package de.torvero.common.auth.delegate

import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.Interceptor

public class AuthDelegateImpl @Inject constructor(
  private val authRepository: AuthRepository,
  private val tokenInterceptor: TokenInterceptor,
) : AuthDelegate {
  override fun isLoggedIn(): Boolean = authRepository.isLoggedIn()

  /**
   * Maps each login state emission to Unit, so collectors learn only that a value was emitted, not
   * what it was.
   */
  override fun onLoginStateChanged(): Flow<Unit> = authRepository.loginState().map {}

  override fun onLoginOrLogoutEvent(): Flow<Unit> = authRepository.onLoginOrLogoutEvent()

  override fun getInterceptor(): Interceptor = tokenInterceptor
}
