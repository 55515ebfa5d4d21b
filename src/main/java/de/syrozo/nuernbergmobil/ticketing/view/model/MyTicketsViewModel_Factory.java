/*
 * Builds MyTicketsViewModel instances for the Dagger graph from five dependency providers. A
 * constructor or either create overload stores the providers without resolving them. Each get()
 * call then pulls one value from every provider and hands the values to newInstance, which calls
 * the view-model constructor. As a result, each get() builds a new view model from whatever the
 * providers return at that moment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.rendavia.ticketmanager.TicketManager;
import de.torvero.common.config.CompileConfig;
import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbos;
import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets;

/**
 * Implements Dagger's Factory so the graph can request a view model on demand; its only state is
 * the five final providers, set once in the constructor.
 */
public final class MyTicketsViewModel_Factory implements Factory<MyTicketsViewModel> {
  private final Provider<CompileConfig> compileConfigProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TicketsWithAbos> ticketsWithAbosProvider;

  private final Provider<UpdateTickets> updateTicketsProvider;

  private final Provider<TicketManager> ticketManagerProvider;

  public MyTicketsViewModel_Factory(Provider<CompileConfig> compileConfigProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TicketsWithAbos> ticketsWithAbosProvider,
      Provider<UpdateTickets> updateTicketsProvider,
      Provider<TicketManager> ticketManagerProvider) {
    this.compileConfigProvider = compileConfigProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ticketsWithAbosProvider = ticketsWithAbosProvider;
    this.updateTicketsProvider = updateTicketsProvider;
    this.ticketManagerProvider = ticketManagerProvider;
  }

  @Override
  public MyTicketsViewModel get() {
    // Java evaluates these five get() calls left to right, so if one provider throws, the later
    // providers are never asked and no view model is built.
    return newInstance(compileConfigProvider.get(), authRepositoryProvider.get(), ticketsWithAbosProvider.get(), updateTicketsProvider.get(), ticketManagerProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before storing it, so a
   * caller holding the standard interface gets a factory that behaves like one from the other
   * overload.
   */
  public static MyTicketsViewModel_Factory create(
      javax.inject.Provider<CompileConfig> compileConfigProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<TicketsWithAbos> ticketsWithAbosProvider,
      javax.inject.Provider<UpdateTickets> updateTicketsProvider,
      javax.inject.Provider<TicketManager> ticketManagerProvider) {
    return new MyTicketsViewModel_Factory(Providers.asDaggerProvider(compileConfigProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(ticketsWithAbosProvider), Providers.asDaggerProvider(updateTicketsProvider), Providers.asDaggerProvider(ticketManagerProvider));
  }

  /**
   * Stores Dagger providers as passed, with no adapter between the factory and each provider.
   */
  public static MyTicketsViewModel_Factory create(
      Provider<CompileConfig> compileConfigProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TicketsWithAbos> ticketsWithAbosProvider,
      Provider<UpdateTickets> updateTicketsProvider,
      Provider<TicketManager> ticketManagerProvider) {
    return new MyTicketsViewModel_Factory(compileConfigProvider, authRepositoryProvider, ticketsWithAbosProvider, updateTicketsProvider, ticketManagerProvider);
  }

  /**
   * Arguments are positional and must follow the MyTicketsViewModel constructor's order; get()
   * goes through here, so a new dependency needs a field, a constructor parameter, both create
   * overloads and this signature.
   */
  public static MyTicketsViewModel newInstance(CompileConfig compileConfig,
      AuthRepository authRepository, TicketsWithAbos ticketsWithAbos,
      UpdateTickets updateTickets, TicketManager ticketManager) {
    return new MyTicketsViewModel(compileConfig, authRepository, ticketsWithAbos, updateTickets, ticketManager);
  }
}
