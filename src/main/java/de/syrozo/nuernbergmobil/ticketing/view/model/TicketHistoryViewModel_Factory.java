/*
 * Builds TicketHistoryViewModel for Dagger. The factory holds a provider for the repository. On
 * each get it pulls a repository from that provider and passes it to newInstance, so every call
 * constructs a new view model. The two create overloads differ only in provider type, and the
 * javax.inject one is wrapped with Providers.asDaggerProvider first.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.ticket.data.repository.TicketHistoryRepository;

public final class TicketHistoryViewModel_Factory implements Factory<TicketHistoryViewModel> {
  private final Provider<TicketHistoryRepository> ticketHistoryRepositoryProvider;

  public TicketHistoryViewModel_Factory(
      Provider<TicketHistoryRepository> ticketHistoryRepositoryProvider) {
    this.ticketHistoryRepositoryProvider = ticketHistoryRepositoryProvider;
  }

  @Override
  public TicketHistoryViewModel get() {
    // The provider is asked on every call rather than once at construction, so whether the
    // repository is shared depends on the provider.
    return newInstance(ticketHistoryRepositoryProvider.get());
  }

  public static TicketHistoryViewModel_Factory create(
      javax.inject.Provider<TicketHistoryRepository> ticketHistoryRepositoryProvider) {
    return new TicketHistoryViewModel_Factory(Providers.asDaggerProvider(ticketHistoryRepositoryProvider));
  }

  public static TicketHistoryViewModel_Factory create(
      Provider<TicketHistoryRepository> ticketHistoryRepositoryProvider) {
    return new TicketHistoryViewModel_Factory(ticketHistoryRepositoryProvider);
  }

  public static TicketHistoryViewModel newInstance(
      TicketHistoryRepository ticketHistoryRepository) {
    return new TicketHistoryViewModel(ticketHistoryRepository);
  }
}
