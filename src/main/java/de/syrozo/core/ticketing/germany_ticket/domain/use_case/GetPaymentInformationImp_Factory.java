/*
 * Supplies GetPaymentInformationImp instances through Dagger's Factory interface, combining a
 * TicketInformationRepository provider with a GetUserId provider. Callers obtain the factory
 * through one of the create overloads. They then call get(), which resolves both providers and
 * passes the results to the static newInstance constructor call.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository;

@SuppressWarnings("ALL")
public final class GetPaymentInformationImp_Factory implements Factory<GetPaymentInformationImp> {
  private final Provider<TicketInformationRepository> repositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  /**
   * Stores both providers without checks, so a null one surfaces as a NullPointerException only
   * once get() dereferences it.
   */
  public GetPaymentInformationImp_Factory(Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  /**
   * Builds a new GetPaymentInformationImp per call. Java evaluates the arguments left to right, so
   * the repository is resolved before the user-id provider.
   */
  @Override
  public GetPaymentInformationImp get() {
    return newInstance(repositoryProvider.get(), getUserIdProvider.get());
  }

  public static GetPaymentInformationImp_Factory create(
      javax.inject.Provider<TicketInformationRepository> repositoryProvider,
      javax.inject.Provider<GetUserId> getUserIdProvider) {
    return new GetPaymentInformationImp_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getUserIdProvider));
  }

  public static GetPaymentInformationImp_Factory create(
      Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new GetPaymentInformationImp_Factory(repositoryProvider, getUserIdProvider);
  }

  public static GetPaymentInformationImp newInstance(TicketInformationRepository repository,
      GetUserId getUserId) {
    return new GetPaymentInformationImp(repository, getUserId);
  }
}
