/*
 * Contract for a use case that streams disruption query strings as a flow.
 */
package de.syrozo.core.disruption.usecases

import kotlinx.coroutines.flow.Flow

interface GetDisruptionQuery {
    operator fun invoke(): Flow<String>
}
