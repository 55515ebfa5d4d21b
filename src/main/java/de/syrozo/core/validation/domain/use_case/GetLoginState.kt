/*
 * Exposes the login state as a Flow that callers invoke like a function.
 */
package de.syrozo.core.validation.domain.use_case

import kotlinx.coroutines.flow.Flow

interface GetLoginState {
  operator fun invoke(): Flow<de.torvero.common.repository.LoginState>
}
