/*
 * Produces SaveLegalGuardianImpl instances through Dagger's Factory interface from a
 * TicketInformationRepository provider and a GetUserId provider. get() resolves the two providers
 * and passes their values to the static newInstance, which only runs the constructor. The factory
 * keeps no state beyond the providers.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository;

@SuppressWarnings("ALL")
public final class SaveLegalGuardianImpl_Factory implements Factory<SaveLegalGuardianImpl> {
  private final Provider<TicketInformationRepository> repositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  /**
   * Accepts the providers as given. A null provider is stored too and only throws when get() calls
   * it.
   */
  public SaveLegalGuardianImpl_Factory(Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  @Override
  public SaveLegalGuardianImpl get() {
    return newInstance(repositoryProvider.get(), getUserIdProvider.get());
  }

  public static SaveLegalGuardianImpl_Factory create(
      javax.inject.Provider<TicketInformationRepository> repositoryProvider,
      javax.inject.Provider<GetUserId> getUserIdProvider) {
    return new SaveLegalGuardianImpl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getUserIdProvider));
  }

  /**
   * Passes dagger.internal providers straight through, without the adapter step the other overload
   * applies.
   */
  public static SaveLegalGuardianImpl_Factory create(
      Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new SaveLegalGuardianImpl_Factory(repositoryProvider, getUserIdProvider);
  }

  public static SaveLegalGuardianImpl newInstance(TicketInformationRepository repository,
      GetUserId getUserId) {
    return new SaveLegalGuardianImpl(repository, getUserId);
  }
}
