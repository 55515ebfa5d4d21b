package de.syrozo.core.ticketing.eos.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.rendavia.ticketmanager.TicketManager
import de.rendavia.ticketmanager.TicketManagerConfiguration
import de.syrozo.core.ticketing.eos.data.repository.TicketEosRepository
import de.syrozo.core.ticketing.eos.data.repository.TicketEosRepositoryImpl
import de.syrozo.core.ticketing.ticket.data.entity.TicketManagerProvider
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepository
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object TicketManagerModule {
    /**
     * Singleton, so the manager and the repository built from it share one provider instance.
     */
    @Provides
    @Singleton
    fun provideTicketManagerProvider() = TicketManagerProvider()

    /**
     * Creates the app's one [TicketManager] from the backend configuration and keeps it in the
     * provider, where the rest of the app reads it.
     */
    @Provides
    @Singleton
    fun provideTicketManager(
        ticketMangerProvider: TicketManagerProvider,
        @ApplicationContext context: Context,
        configuration: TicketManagerConfiguration,
    ): TicketManager {
        // Any failure to create the manager is rethrown as IllegalStateException naming the setup
        // step, so injection fails fast with that hint.
        try {
            ticketMangerProvider.ticketManager = TicketManager.create(
                context = context,
                scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
                config = configuration,
            )
            return ticketMangerProvider.ticketManager
        } catch (e: Exception) {
            throw IllegalStateException("TicketManager not properly set up: check its TicketManagerConfiguration", e)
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
