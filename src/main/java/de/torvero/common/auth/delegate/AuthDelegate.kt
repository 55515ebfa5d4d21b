/*
 * Defines the contract for checking login state, observing login events and supplying an HTTP
 * interceptor.
 */
package de.torvero.common.auth.delegate

import kotlinx.coroutines.flow.Flow
import okhttp3.Interceptor

public interface AuthDelegate {
  public fun isLoggedIn(): Boolean
  public fun onLoginStateChanged(): Flow<Unit>
  public fun onLoginOrLogoutEvent(): Flow<Unit>
  public fun getInterceptor(): Interceptor
}
