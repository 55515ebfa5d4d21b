/*
 * Supplies a no-op security layer that acts as its own use case and passes raw Aztec bytes through
 * unchanged.
 */
package de.rendavia.ticketmanager.viewing.security

import android.content.Context
import de.rendavia.mobility.core.utils.Resource
import de.rendavia.mobility.ticket.api.AztecCode
import de.rendavia.mobility.ticket.api.GetSecuredTicketUseCase
import de.rendavia.mobility.ticket.api.TicketSecurityProviderKey
import de.rendavia.networktime.TimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class EmptyTicketSecurityAccessor : TicketSecurityAccessor, GetSecuredTicketUseCase {
  /**
   * Ignores every argument and returns this same instance.
   */
  override fun createGetSecuredTicketUseCase(
    context: Context,
    scope: CoroutineScope,
    timeProvider: TimeProvider,
    isTestEnvironment: Boolean,
  ): GetSecuredTicketUseCase = this

  /**
   * Always false, so this flavor reports no moTICS support.
   */
  override val supportsMotics: Boolean
    get() = false

  /**
   * Ignores the key and emits exactly one successful Resource holding the raw code's bytes, with
   * no securing applied.
   */
  override fun getSecuredEntitlementData(
    key: TicketSecurityProviderKey,
    aztecCode: AztecCode.Raw,
  ): Flow<Resource<ByteArray>> = flowOf(Resource.success(aztecCode.byteArray))
}
