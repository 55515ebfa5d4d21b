/*
 * Declares an invocable use case that emits a stream of Boolean values.
 */
package de.syrozo.core.validation.domain.use_case

import kotlinx.coroutines.flow.Flow

interface IsLoggedIn {

  operator fun invoke(): Flow<Boolean>
}
