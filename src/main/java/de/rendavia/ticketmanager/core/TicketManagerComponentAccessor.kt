/*
 * Forwards every TicketManager member to the given implementation through Kotlin delegation, while
 * also exposing the ticket rendering and exception handling UI components alongside it.
 */
package de.rendavia.ticketmanager.core

import de.rendavia.mobility.core.ui.ExceptionHandlingUiComponent
import de.rendavia.mobility.ticket.ui.TicketRenderingComponent
import de.rendavia.ticketmanager.TicketManager

internal class TicketManagerComponentAccessor(
    ticketManagerImpl: TicketManager,
    val ticketRenderingComponent: TicketRenderingComponent,
    val exceptionHandlingUiComponent: ExceptionHandlingUiComponent,
) : TicketManager by ticketManagerImpl
