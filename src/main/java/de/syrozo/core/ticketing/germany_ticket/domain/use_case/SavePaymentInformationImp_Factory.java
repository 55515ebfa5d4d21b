/*
 * Supplies SavePaymentInformationImp objects to Dagger, pairing a TicketInformationRepository
 * provider with a GetUserId provider. Callers build the factory with a create overload and then
 * call get(). get() resolves both providers and forwards the values to newInstance for
 * construction.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository;

@SuppressWarnings("ALL")
public final class SavePaymentInformationImp_Factory implements Factory<SavePaymentInformationImp> {
  private final Provider<TicketInformationRepository> repositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  public SavePaymentInformationImp_Factory(Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  /**
   * Each call goes back to both providers and creates a separate SavePaymentInformationImp,
   * because this factory keeps no instance.
   */
  @Override
  public SavePaymentInformationImp get() {
    return newInstance(repositoryProvider.get(), getUserIdProvider.get());
  }

  /**
   * Adapts the two javax.inject providers with Providers.asDaggerProvider so they match the
   * constructor's dagger.internal.Provider parameters.
   */
  public static SavePaymentInformationImp_Factory create(
      javax.inject.Provider<TicketInformationRepository> repositoryProvider,
      javax.inject.Provider<GetUserId> getUserIdProvider) {
    return new SavePaymentInformationImp_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getUserIdProvider));
  }

  public static SavePaymentInformationImp_Factory create(
      Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new SavePaymentInformationImp_Factory(repositoryProvider, getUserIdProvider);
  }

  /**
   * Constructs the use case directly from resolved values, and get() relies on it for every
   * instance.
   */
  public static SavePaymentInformationImp newInstance(TicketInformationRepository repository,
      GetUserId getUserId) {
    return new SavePaymentInformationImp(repository, getUserId);
  }
}
