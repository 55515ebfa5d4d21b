package de.syrozo.core.ticketing.eos.di

import dagger.Module
import dagger.Provides
import de.rendavia.ticketmanager.TicketManager
import de.syrozo.core.ticketing.eos.data.repository.TicketEosRepository
import de.syrozo.core.ticketing.eos.data.repository.TicketEosRepositoryImpl
import de.syrozo.core.ticketing.ticket.data.entity.TicketManagerProvider
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepository
import javax.inject.Singleton

@Module
object TicketManagerModule {
    /**
     * Singleton, so the manager and the repository built from it share one provider instance.
     */
    @Provides
    @Singleton
    fun provideTicketManagerProvider() = TicketManagerProvider()

    @Provides
    @Singleton
    fun provideTicketManager(ticketMangerProvider: TicketManagerProvider): TicketManager {
        // Any failure to obtain the manager is rethrown as IllegalStateException naming the setup
        // step, so injection fails fast with that hint.
        try {
            return ticketMangerProvider.getTicketManager()
        } catch (e: Exception) {
            throw IllegalStateException("TicketManager not properly set up: initialize TicketManager in Application.onCreate")
        }
    }

    @Provides
    @Singleton
    fun providesTicketEosRepository(
        ticketRepository: TicketRepository,
        ticketManager: TicketManager,
    ): TicketEosRepository {
        return TicketEosRepositoryImpl(
            ticketRepository = ticketRepository,
            ticketManager = ticketManager,
        )
    }
}
