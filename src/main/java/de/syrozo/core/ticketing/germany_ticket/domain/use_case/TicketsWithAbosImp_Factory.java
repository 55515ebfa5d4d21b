/*
 * Creates TicketsWithAbosImp instances for Dagger from a TicketEosRepository provider. get()
 * resolves it, and newInstance passes the repository to the constructor.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.eos.data.repository.TicketEosRepository;

@SuppressWarnings("ALL")
public final class TicketsWithAbosImp_Factory implements Factory<TicketsWithAbosImp> {
  private final Provider<TicketEosRepository> eosRepositoryProvider;

  public TicketsWithAbosImp_Factory(Provider<TicketEosRepository> eosRepositoryProvider) {
    this.eosRepositoryProvider = eosRepositoryProvider;
  }

  /**
   * A fresh TicketsWithAbosImp comes back from every call, built on whatever the provider returns
   * at that moment.
   */
  @Override
  public TicketsWithAbosImp get() {
    return newInstance(eosRepositoryProvider.get());
  }

  /**
   * Converts the javax.inject provider to the dagger type through Providers.asDaggerProvider.
   */
  public static TicketsWithAbosImp_Factory create(
      javax.inject.Provider<TicketEosRepository> eosRepositoryProvider) {
    return new TicketsWithAbosImp_Factory(Providers.asDaggerProvider(eosRepositoryProvider));
  }

  public static TicketsWithAbosImp_Factory create(
      Provider<TicketEosRepository> eosRepositoryProvider) {
    return new TicketsWithAbosImp_Factory(eosRepositoryProvider);
  }

  /**
   * Builds the use case from an already resolved repository, with no provider involved.
   */
  public static TicketsWithAbosImp newInstance(TicketEosRepository eosRepository) {
    return new TicketsWithAbosImp(eosRepository);
  }
}
