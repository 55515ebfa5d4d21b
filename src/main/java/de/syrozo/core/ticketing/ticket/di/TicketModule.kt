/*
 * Dagger module mapping the interfaces for the ticket remote provider, the ticket and ticket
 * history repositories, and the ticket update use case to their constructor-injected
 * implementations. Each binding is @Singleton, so within a component holding this module one
 * instance of each implementation is shared by every consumer. Dagger only accepts these scoped
 * bindings in a component that is itself @Singleton-scoped.
 */
package de.syrozo.core.ticketing.ticket.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.ticket.data.provider.TicketRemoteProvider
import de.syrozo.core.ticketing.ticket.data.provider.TicketRemoteProviderImpl
import de.syrozo.core.ticketing.ticket.data.repository.TicketHistoryRepository
import de.syrozo.core.ticketing.ticket.data.repository.TicketHistoryRepositoryImpl
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepository
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepositoryImpl
import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets
import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTicketsImpl
import javax.inject.Singleton

@Module
class TicketModule {
    @Provides
    @Singleton
    fun providesTicketRemoteProvider(impl: TicketRemoteProviderImpl) : TicketRemoteProvider = impl

    @Provides
    @Singleton
    fun providesTicketRepository(impl: TicketRepositoryImpl) : TicketRepository = impl

    @Provides
    @Singleton
    fun providesTicketHistoryRepository(impl: TicketHistoryRepositoryImpl) : TicketHistoryRepository = impl

    @Provides
    @Singleton
    fun providesUpdateTickets(impl: UpdateTicketsImpl): UpdateTickets = impl
}
