/*
 * Builds a TicketEosRepository by passing a TicketRepository and a TicketManager, each read from
 * its own provider, to TicketManagerModule.INSTANCE.providesTicketEosRepository. The factory
 * stores only providers, so neither dependency is created before get() runs. The static
 * providesTicketEosRepository takes both objects directly and applies the same null check.
 */
package de.syrozo.core.ticketing.eos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.rendavia.ticketmanager.TicketManager;
import de.syrozo.core.ticketing.eos.data.repository.TicketEosRepository;
import de.syrozo.core.ticketing.ticket.data.repository.TicketRepository;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketManagerModule_ProvidesTicketEosRepositoryFactory implements Factory<TicketEosRepository> {
  private final Provider<TicketRepository> ticketRepositoryProvider;

  // Holding a provider instead of a TicketManager means no manager is obtained when the factory is
  // built, only when get() is called.
  private final Provider<TicketManager> ticketManagerProvider;

  public TicketManagerModule_ProvidesTicketEosRepositoryFactory(
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TicketManager> ticketManagerProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.ticketManagerProvider = ticketManagerProvider;
  }

  @Override
  public TicketEosRepository get() {
    // ticketRepositoryProvider is asked before ticketManagerProvider because arguments are
    // evaluated left to right. An exception from the first stops the second from being asked.
    return providesTicketEosRepository(ticketRepositoryProvider.get(), ticketManagerProvider.get());
  }

  public static TicketManagerModule_ProvidesTicketEosRepositoryFactory create(
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TicketManager> ticketManagerProvider) {
    return new TicketManagerModule_ProvidesTicketEosRepositoryFactory(ticketRepositoryProvider, ticketManagerProvider);
  }

  public static TicketManagerModule_ProvidesTicketEosRepositoryFactory create(
      javax.inject.Provider<TicketRepository> ticketRepositoryProvider,
      javax.inject.Provider<TicketManager> ticketManagerProvider) {
    // Both javax.inject providers are adapted with Providers.asDaggerProvider so that this
    // overload reaches the same constructor.
    return new TicketManagerModule_ProvidesTicketEosRepositoryFactory(Providers.asDaggerProvider(ticketRepositoryProvider), Providers.asDaggerProvider(ticketManagerProvider));
  }

  public static TicketEosRepository providesTicketEosRepository(TicketRepository ticketRepository,
      TicketManager ticketManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so
    // get() never returns a null repository.
    return Preconditions.checkNotNullFromProvides(TicketManagerModule.INSTANCE.providesTicketEosRepository(ticketRepository, ticketManager));
  }
}
