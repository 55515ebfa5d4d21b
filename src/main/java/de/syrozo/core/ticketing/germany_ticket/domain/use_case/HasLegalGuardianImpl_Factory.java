/*
 * Builds HasLegalGuardianImpl instances for Dagger from a TicketInformationRepository provider and
 * a GetUserId provider, the factory's only two fields. A create overload makes the factory. Each
 * get() resolves both providers in order and hands the pair to newInstance.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository;

@SuppressWarnings("ALL")
public final class HasLegalGuardianImpl_Factory implements Factory<HasLegalGuardianImpl> {
  private final Provider<TicketInformationRepository> repositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  /**
   * Keeps the providers exactly as passed, and nothing is resolved until get() runs.
   */
  public HasLegalGuardianImpl_Factory(Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  /**
   * Returns a new HasLegalGuardianImpl per call. Whether the repository and user-id values are
   * shared across calls depends only on the providers.
   */
  @Override
  public HasLegalGuardianImpl get() {
    return newInstance(repositoryProvider.get(), getUserIdProvider.get());
  }

  public static HasLegalGuardianImpl_Factory create(
      javax.inject.Provider<TicketInformationRepository> repositoryProvider,
      javax.inject.Provider<GetUserId> getUserIdProvider) {
    return new HasLegalGuardianImpl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getUserIdProvider));
  }

  public static HasLegalGuardianImpl_Factory create(
      Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new HasLegalGuardianImpl_Factory(repositoryProvider, getUserIdProvider);
  }

  public static HasLegalGuardianImpl newInstance(TicketInformationRepository repository,
      GetUserId getUserId) {
    return new HasLegalGuardianImpl(repository, getUserId);
  }
}
