/*
 * Builds GetLegalGuardianImpl objects for Dagger from two dependency providers, a
 * TicketInformationRepository and a GetUserId. The static create overloads produce the factory and
 * wrap javax.inject providers where needed. get() then pulls one value from each provider and
 * hands both to newInstance, which calls the constructor.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository;

@SuppressWarnings("ALL")
public final class GetLegalGuardianImpl_Factory implements Factory<GetLegalGuardianImpl> {
  private final Provider<TicketInformationRepository> repositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  public GetLegalGuardianImpl_Factory(Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  /**
   * Asks both providers anew on every call, the repository first and the user id second. Each call
   * therefore yields a distinct GetLegalGuardianImpl, since nothing is cached here.
   */
  @Override
  public GetLegalGuardianImpl get() {
    return newInstance(repositoryProvider.get(), getUserIdProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and adapts each one through Providers.asDaggerProvider
   * before storing it.
   */
  public static GetLegalGuardianImpl_Factory create(
      javax.inject.Provider<TicketInformationRepository> repositoryProvider,
      javax.inject.Provider<GetUserId> getUserIdProvider) {
    return new GetLegalGuardianImpl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getUserIdProvider));
  }

  public static GetLegalGuardianImpl_Factory create(
      Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new GetLegalGuardianImpl_Factory(repositoryProvider, getUserIdProvider);
  }

  public static GetLegalGuardianImpl newInstance(TicketInformationRepository repository,
      GetUserId getUserId) {
    return new GetLegalGuardianImpl(repository, getUserId);
  }
}
