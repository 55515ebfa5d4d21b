package de.rendavia.ticketmanager.viewing.security

import android.content.Context
import de.rendavia.mobility.ticket.api.GetSecuredTicketUseCase
import de.rendavia.networktime.TimeProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Interface providing access to security related functionality. This interface is not
 * public API. It serves purely as a facade to hide flavor complexity.
 */
internal interface TicketSecurityAccessor {
  /**
   * Create non-null instance of [GetSecuredTicketUseCase].
   */
  fun createGetSecuredTicketUseCase(
    context: Context,
    scope: CoroutineScope,
    timeProvider: TimeProvider,
    isTestEnvironment: Boolean,
  ): GetSecuredTicketUseCase

  /**
   * Returns whether the flavor supports moTICS or not.
   */
  val supportsMotics: Boolean
}
